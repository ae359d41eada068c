/*
 * Drives HGPreActivity through the saved agreement flag and the granted permissions: first launch,
 * a later launch with everything granted, and a refused permission. The rationale case calls
 * HGPermissionUtil directly, and the shop and notice dialogs are opened from MainActivity's
 * buttons. Robolectric gives each test a fresh application, so preferences and granted permissions
 * do not carry over between tests.
 */
package com.lorrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hwgame.pro.MainActivity;
import com.lorrolio.constan.HGConstans;
import com.lorrolio.protocol.HGPreActivity;
import com.lorrolio.protocol.SharedInfoService;
import com.lorrolio.until.ad.HGSplash;
import com.lorrolio.until.permission.HGPermissionResultCallBack;
import com.lorrolio.until.permission.HGPermissionUtil;
import com.szyr.hydwmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The agreement dialog, the permission request and the dialogs the game opens (jobs 2, 3, 12, 13).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {
    /**
     * The three permissions the tests grant or refuse; index 1 is the one given a rationale below.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void firstLaunchShowsTheAgreementUntilItIsAccepted() {
        HGPreActivity pre = Robolectric.buildActivity(HGPreActivity.class).setup().get();
        Dialog dlg = ShadowDialog.getLatestDialog();
        View ok = dlg.findViewById(R.id.btn_ok);

        // OK with the box unchecked only toasts the asserted text and stores nothing.
        ok.performClick();
        assertEquals("请点击选择按钮接受上述协议", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedInfoService.getInstance(pre).getIsAgreeProtocol());

        // The privacy link swaps llIdx for llYs and fills txt_ys with GetYsContent.
        dlg.findViewById(R.id.txt_yszc).performClick();
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.llYs).getVisibility());
        assertEquals(View.GONE, dlg.findViewById(R.id.llIdx).getVisibility());
        assertEquals(HGConstans.GetYsContent(), ((TextView) dlg.findViewById(R.id.txt_ys)).getText().toString());
        // With the privacy page open, OK brings back the index page and still stores nothing.
        ok.performClick();
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.llIdx).getVisibility());
        assertFalse(SharedInfoService.getInstance(pre).getIsAgreeProtocol());

        ((CheckBox) dlg.findViewById(R.id.cbxAgree)).setChecked(true);
        // Once the box is checked, OK stores true, closes the dialog and starts the permission
        // request, whose fragment is found by its tag.
        ok.performClick();
        assertTrue(SharedInfoService.getInstance(pre).getIsAgreeProtocol());
        assertFalse(dlg.isShowing());
        assertNotNull(pre.getFragmentManager().findFragmentByTag("HGPermissionFragment"));
    }

    @Test
    public void laterLaunchWithPermissionsGrantedGoesStraightToTheSplash() {
        // With the flag set and all three permissions granted, no dialog appears, the splash
        // starts straight away and this screen finishes.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HGPreActivity pre = Robolectric.buildActivity(HGPreActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HGSplash.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pre.isFinishing());
    }

    @Test
    public void refusedPermissionOpensTheAppSettings() {
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocl(true);
        HGPreActivity pre = Robolectric.buildActivity(HGPreActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // A refusal toasts the asserted text, opens the app-details settings for this package and
        // finishes the screen.
        TestSupport.answerPermissionRequest(pre, false);
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(pre).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.szyr.hydwmnq.vivo", settings.getDataString());
        assertTrue(pre.isFinishing());
    }

    @Test
    public void refusalWithRationaleIsReportedAfterTheGrantedOnes() {
        final List<String> calls = new ArrayList<String>();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HGPermissionUtil.getInstance().request(activity, PERMISSIONS, new HGPermissionResultCallBack() {
            public void onPermissionGranted() { calls.add("all"); }
            public void onPermissionGranted(String... permission) { calls.add("granted " + Arrays.toString(permission)); }
            public void onPermissionDenied(String... permission) { calls.add("denied " + Arrays.toString(permission)); }
            public void onRationalShow(String... permissions) { calls.add("rational " + Arrays.toString(permissions)); }
        });
        // The answers 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED. With a rationale only
        // on index 1, the calls are "granted [p0]" and then "rational [p1]", and index 2 is never
        // reported.
        activity.getFragmentManager().findFragmentByTag("HGPermissionFragment").onRequestPermissionsResult(1025,
                PERMISSIONS, new int[]{0, -1, -1});
        assertEquals(Arrays.asList("granted [" + PERMISSIONS[0] + "]", "rational [" + PERMISSIONS[1] + "]"), calls);
    }

    @Test
    public void shopShowsTheExpRateAndBuysOrCloses() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.btn_shop).performClick();
        Dialog shop = ShadowDialog.getLatestDialog();
        // The 2 passed to HGShop by MainActivity shows up in this text.
        assertEquals("当前经验奖励:2倍", ((TextView) shop.findViewById(R.id.txt_expTime)).getText().toString());
        shop.findViewById(R.id.btn_shop_close).performClick();
        assertFalse(shop.isShowing());

        game.findViewById(R.id.btn_shop).performClick();
        shop = ShadowDialog.getLatestDialog();
        // Buying closes the shop, and the test expects the asserted failure text to be the latest
        // toast.
        shop.findViewById(R.id.btn_shop_buy6).performClick();
        assertFalse(shop.isShowing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeShowsTheSupportMailUntilOk() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.btn_notice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice shows the support mail text, and its OK button dismisses it.
        assertEquals("客服邮箱:support@mail.example", ((TextView) notice.findViewById(R.id.txt_kfyx)).getText().toString());
        notice.findViewById(R.id.btn_ok).performClick();
        assertFalse(notice.isShowing());
    }
}
