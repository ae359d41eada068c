/*
 * Each test builds a fresh activity and moves the paused main looper's clock forward to reach
 * timed events. Timings checked here include the splash leaving between 2 and 3 seconds, the
 * banner at 5 seconds, a banner retry within 120 seconds and a native-banner reload at 30 seconds.
 * Tests that switch off a static "fill" field put it back in finally so that later tests see
 * filled ads again.
 */
package com.lorrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwgame.pro.MainActivity;
import com.lorrolio.floatview.Util;
import com.lorrolio.until.ad.HGSplash;
import com.szyr.hydwmnq.vivo.R;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Splash, banner, interstitial, rewarded video and native ads through vivo's ad SDK stand-in
 * (jobs 5, 6, 14-18).
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Advances the main looper's clock and runs every task that falls due; idleFor(0) only runs
     * tasks already due, such as work posted by a click.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Back is consumed, and at 2 seconds the splash is still open; by 3 seconds MainActivity has
     * been started and the splash is finishing.
     */
    @Test
    public void splashConsumesBackAndOpensTheGameWhenDismissed() {
        HGSplash splash = Robolectric.buildActivity(HGSplash.class).setup().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idleFor(2);
        assertFalse(splash.isFinishing());
        idleFor(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerAppearsAtTheBottomFiveSecondsAfterStart() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(game, Util.getContext());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The test expects the banner container as the content's second child, after the layout
        // set by setContentView.
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        idleFor(4);
        assertEquals(0, container.getChildCount());
        idleFor(1);
        View banner = container.getChildAt(0);
        assertEquals("AD", ((TextView) banner).getText().toString());
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        int[] contentAt = new int[2];
        content.getLocationInWindow(contentAt);
        // The banner's bottom edge equals the content's bottom edge, which matches
        // HGConstans.AD_BANNER_TOP being false.
        assertEquals(contentAt[1] + content.getHeight(), at[1] + banner.getHeight());
    }

    @Test
    public void failedBannerIsRetriedLaterAndTheOldOneReleased() throws Exception {
        TestSupport.setStubField(VivoBannerAd.class, "fill", false);
        try {
            MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup container = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
            idleFor(4);
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // task by task, since a retry at once would keep idleFor from ever ending
            looper.runOneTask();
            // The first due task puts in the failed banner, and the second task leaves that same
            // view in place. Within 120 seconds a new view replaces it and the old one is set to
            // GONE.
            View failed = container.getChildAt(0);
            looper.runOneTask();
            assertSame(failed, container.getChildAt(0));
            idleFor(120);
            assertNotSame(failed, container.getChildAt(0));
            assertEquals(View.GONE, failed.getVisibility());
        } finally {
            TestSupport.setStubField(VivoBannerAd.class, "fill", true);
        }
    }

    @Test
    public void interstitialButtonShowsAnInterstitial() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.btn_inter).performClick();
        idleFor(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardedVideoLoadsAndCompletes() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.btn_video).performClick();
        idleFor(0);
        // showedToast looks at every toast, but the latest one must be the completion, so success
        // is toasted before it.
        assertTrue(ShadowToast.showedToast("onAdSuccess"));
        assertEquals("onVideoPlayComplete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoWithoutAdToastsAndFails() throws Exception {
        TestSupport.setStubField(VivoVideoAd.class, "fill", false);
        try {
            MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
            game.findViewById(R.id.btn_video).performClick();
            idleFor(0);
            assertTrue(ShadowToast.showedToast("onAdFailed"));
            // After onAdFailed, the test expects one more toast with the text asserted here to be
            // the latest.
            assertEquals("暂无可用广告可以播放，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            TestSupport.setStubField(VivoVideoAd.class, "fill", true);
        }
    }

    @Test
    public void nativeAdShowsAndHidesOnCloseOrClick() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.btn_native).performClick();
        idleFor(0);
        View ad = game.findViewById(R.id.hg_insert_click);
        // The ad's parent frame is the view whose visibility is checked below.
        View frame = (View) ad.getParent();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("vivo广告", text(frame, R.id.hg_insert_title));
        assertEquals("这是一条广告", text(frame, R.id.hg_insert_desc));
        assertEquals("广告", text(frame, R.id.hg_insert_icon_text));

        // The close button and a click on the ad both hide the frame and toast their own callback
        // name; a later press shows the same frame again.
        frame.findViewById(R.id.hg_insert_close).performClick();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals("close_click", ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.btn_native).performClick();
        idleFor(0);
        assertEquals(View.VISIBLE, frame.getVisibility());
        ad.performClick();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals("ad_click", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeBannerReloadsUntilClosed() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two presses still give one frame, because the banner is created only once.
        game.findViewById(R.id.btn_native_banner).performClick();
        game.findViewById(R.id.btn_native_banner).performClick();
        idleFor(0);
        View frame = (View) game.findViewById(R.id.hg_nb_insert_root).getParent();
        TextView title = frame.findViewById(R.id.hg_insert_title);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("vivo广告", title.getText().toString());

        // Clearing the title lets the test see the 30-second reload put it back; after close, 60
        // more seconds leave the frame GONE.
        title.setText("");
        idleFor(30);
        assertEquals("vivo广告", title.getText().toString());

        frame.findViewById(R.id.hg_insert_close).performClick();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals("close_click", ShadowToast.getTextOfLatestToast());
        idleFor(60);
        assertEquals(View.GONE, frame.getVisibility());
    }
}
