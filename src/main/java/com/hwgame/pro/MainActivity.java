/*
 * A screen whose buttons each open one SDK feature: the goods shop and payment, the notice dialog,
 * account login, a rewarded video, a native ad, a native banner and an interstitial. onCreate must
 * run first, because it wires the buttons, hands this activity to Util and initialises the HGExeAd
 * that the interstitial button reuses. onResume and onPause are passed on to LORROLIO. Back goes
 * through sdkExit. The native and native-banner objects are built on their first press and kept
 * for later presses, while the video and login objects are made new on every press.
 */
package com.hwgame.pro;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorrolio.floatview.HGPopDlg;
import com.lorrolio.floatview.Util;
import com.lorrolio.until.HGExeAd;
import com.lorrolio.until.HGExitCallback;
import com.lorrolio.until.HGPayCallback;
import com.lorrolio.until.HGShop;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.ad.HGMovie;
import com.lorrolio.until.ad.HGMovieCallback;
import com.lorrolio.until.ad.HGNative;
import com.lorrolio.until.ad.HGNativeBanner;
import com.lorrolio.until.ad.HGNativeBannerCallback;
import com.lorrolio.until.ad.HGNativeCallback;
import com.lorrolio.vivo.VivoExe;
import com.szyr.hydwmnq.vivo.R;

/**
 * The game's screen, which HGSplash opens. The game itself is not part of this project: this
 * screen only makes the calls that the game makes into the SDK, one button each, and shows their
 * results as toasts.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Every id here gets this activity as its click listener, and onClick needs a case for each
     * one; a layout button left out of this list never reaches onClick.
     */
    private static final int[] BUTTONS = {R.id.btn_shop, R.id.btn_notice, R.id.btn_login, R.id.btn_video,
            R.id.btn_native, R.id.btn_native_banner, R.id.btn_inter};

    /**
     * Built and initialised once in onCreate, then reused by every interstitial press.
     */
    private HGExeAd hgExeAd;
    /**
     * Null until the first native press; after that the same object is reused, so create and its
     * callbacks run only once.
     */
    private HGNative hgNative;
    private HGNativeBanner hgNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        // AdTest expects Util.getContext() to return this activity once setup has finished.
        Util.setContext(this);
        hgExeAd = new HGExeAd();
        hgExeAd.init(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LORROLIO.sdkResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LORROLIO.sdkPause(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only when sdkExit reports
        // success; onExitFail leaves it open.
        LORROLIO.sdkExit(this, new HGExitCallback() {
            @Override
            public void onExitSuccess() {
                finish();
            }

            @Override
            public void onExitFail() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop:
                // StartupGateTest expects the shop's txt_expTime to show the rate 2 given here. It
                // also expects both the close button and the buy button to dismiss the dialog.
                new HGShop(this, 2, new HGShop.OnClickListener() {
                    @Override
                    public void on6Click(Dialog dialog) {
                        // Goods id 6 is the only row in HGGoods' table, priced at 600 fen.
                        LORROLIO.sdkPay(MainActivity.this, 6, new HGPayCallback() {
                            @Override
                            public void onPaySuccess() {
                                toast("onPaySuccess");
                            }

                            @Override
                            public void onPayFail() {
                                toast("onPayFail");
                            }
                        });
                    }
                }).show();
                break;
            case R.id.btn_notice:
                new HGPopDlg(this).show();
                break;
            case R.id.btn_login:
                new VivoExe().loginVivoAccount(this);
                break;
            case R.id.btn_video:
                // A new HGMovie is made per press; AdTest expects onAdSuccess to be toasted first
                // and onVideoPlayComplete to be the last toast.
                new HGMovie().create(this, new HGMovieCallback() {
                    @Override public void onAdSuccess() { toast("onAdSuccess"); }
                    @Override public void onAdFailed() { toast("onAdFailed"); }
                    @Override public void onAdClick() { toast("onAdClick"); }
                    @Override public void onVideoPlayStart() { toast("onVideoPlayStart"); }
                    @Override public void onFrequency() { toast("onFrequency"); }
                    @Override public void onVideoPlayError() { toast("onVideoPlayError"); }
                    @Override public void onVideoPlayClose() { toast("onVideoPlayClose"); }
                    @Override public void onVideoPlayComplete() { toast("onVideoPlayComplete"); }
                    @Override public void onLandingPageOpen() { toast("onLandingPageOpen"); }
                    @Override public void onLandingPageClose() { toast("onLandingPageClose"); }
                });
                break;
            case R.id.btn_native:
                if (hgNative == null) {
                    hgNative = new HGNative();
                    hgNative.create(this, new HGNativeCallback() {
                        @Override public void ad_fail() { toast("ad_fail"); }
                        @Override public void ad_click() { toast("ad_click"); }
                        @Override public void close_click() { toast("close_click"); }
                    });
                }
                // loadAd runs on every press, so a native ad closed earlier shows again; AdTest
                // checks this on the same frame.
                hgNative.loadAd();
                break;
            case R.id.btn_native_banner:
                if (hgNativeBanner == null) {
                    hgNativeBanner = new HGNativeBanner();
                    hgNativeBanner.create(this, new HGNativeBannerCallback() {
                        @Override public void ad_fail() { toast("ad_fail"); }
                        @Override public void ad_click() { toast("ad_click"); }
                        @Override public void close_click() { toast("close_click"); }
                    }, 30);
                }
                // Pressing twice still shows a single frame, because create ran only on the first
                // press.
                hgNativeBanner.show();
                break;
            case R.id.btn_inter:
                // AdTest expects a showing dialog once the main looper has run its posted tasks.
                hgExeAd.loadInter();
                break;
            default:
                break;
        }
    }

    /**
     * Every SDK callback in this screen reports itself through this short toast.
     */
    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
