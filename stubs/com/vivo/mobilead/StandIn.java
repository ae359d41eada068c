// Part of the stand-in for vivo's ad SDK (not served by any registry): what its ad classes share.
package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What the stand-in ad classes share: their events go through the main looper, and each ad shows
 * as a plain block of solid colour with the word AD.
 */
public class StandIn {
    public static void post(Runnable event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(event, delayMillis);
    }

    public static TextView adView(Context context, int color, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (widthDp * density));
        view.setMinHeight((int) (heightDp * density));
        return view;
    }
}
