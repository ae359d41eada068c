/*
 * Keeps one static Activity, set by setContext and read by getContext, and converts between dp and
 * px using the system display density.
 */
package com.lorrolio.floatview;

import android.app.Activity;
import android.content.res.Resources;

public class Util {

    public static void setContext(Activity activity) {
        context = activity;
    }

    //返回当前的上下文
    public static Activity getContext() {
        return context;
    }

    //dp转px，四舍五入
    public static int dp2px(final int dp) {
        final float density = Resources.getSystem().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds to the nearest pixel for positive input; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Stays null until setContext is called.
     */
    private static Activity context;

    //px转dp，四舍五入
    public static int px2dp(final int px) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
