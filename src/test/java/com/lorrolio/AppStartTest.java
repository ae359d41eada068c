/*
 * Walks the whole start chain in one test: the Application class, the agreement dialog on
 * HGPreActivity, a granted permission answer, the splash, then the game screen. Robolectric does
 * not launch the activities that are started, so each step builds the next activity from the
 * intent the previous one started. The final check expects both earlier screens to be finishing
 * and the game screen to stay open.
 */
package com.lorrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.hwgame.pro.MainActivity;
import com.lorrolio.protocol.HGPreActivity;
import com.lorrolio.until.HGApplication;
import com.lorrolio.until.ad.HGSplash;
import com.szyr.hydwmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's start as Android runs it: the Application, the launcher's agreement and permission
 * request, the splash, then the game's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsThroughTheGateAndSplashToTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HGApplication);
        HGPreActivity pre = Robolectric.buildActivity(HGPreActivity.class).setup().get();

        Dialog agreement = ShadowDialog.getLatestDialog();
        ((CheckBox) agreement.findViewById(R.id.cbxAgree)).setChecked(true);
        agreement.findViewById(R.id.btn_ok).performClick();
        // The splash intent only exists after the permission request is answered; accepting the
        // agreement alone is not enough.
        TestSupport.answerPermissionRequest(pre, true);

        Intent splashIntent = shadowOf(pre).getNextStartedActivity();
        assertEquals(HGSplash.class.getName(), splashIntent.getComponent().getClassName());
        HGSplash splash = Robolectric.buildActivity(HGSplash.class, splashIntent).setup().get();
        // Three seconds is enough for the splash to leave, as AdTest also shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent gameIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), gameIntent.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(MainActivity.class, gameIntent).setup().get();
        assertTrue(pre.isFinishing() && splash.isFinishing() && !game.isFinishing());
    }
}
