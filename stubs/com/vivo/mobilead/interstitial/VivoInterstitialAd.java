// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;

/**
 * An interstitial that is ready on load and shows as a dialog; dismissing the dialog closes it.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        }, 0);
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandIn.adView(activity, 0xFF00695C, 300, 250));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}
