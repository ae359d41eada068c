/*
 * Runs a banner ad and an interstitial ad for one activity, with delays and chances taken from
 * tables indexed by deid. init stores the activity and index and builds both ad objects, then
 * loads the first banner after five seconds. Each banner failure or close schedules another load
 * after timeBanner[deid] seconds, so the banner keeps reloading on its own. Interstitials load
 * only on demand, through loadInter or the random gate in loadNative. deid indexes the six-entry
 * tables, so it must stay within 0 to 5.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lorrolio.until.ad.HGBanner;
import com.lorrolio.until.ad.HGBannerCallback;
import com.lorrolio.until.ad.HGInterstitial;
import com.lorrolio.until.ad.HGInterstitialCallback;

import java.util.Random;

public class HGExeAd {
    private HGBanner hgBanner;
    private HGInterstitial hgInterstitial;

    private Activity activity;
    /**
     * Seconds to wait before reloading the banner after it fails or closes; e.g. deid 2 waits 60
     * s, which is 60000 ms in postDelayed.
     */
    private int[] timeBanner = {120, 120, 60, 50, 50, 50};
    private int[] bannerSpinTime = {30,30,30,20,20,10};
    public int[] time2Min=  {120, 45, 45, 45,45,45};
    public int[] raAdGold = {20,40,60,80,100,100};
    private int deid = 0;
    private boolean ifShowIn = false;

    public void init(Activity activity, int deid) {
            this.activity = activity;
            this.deid = deid;



            initAD();
            // new Handler() binds to the calling thread's looper, so init must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            }, 5000);


    }

    private void initAD() {


        // The interstitial callbacks do nothing, so a failed interstitial is not retried here.
        hgInterstitial = new HGInterstitial();
        hgInterstitial.init(activity, new HGInterstitialCallback() {
            @Override
            public void onAdFailed() {


            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {


            }
        });

        hgBanner = new HGBanner();
        hgBanner.init(activity, new HGBannerCallback() {
            @Override
            public void onAdFailed() {
                // Retries after timeBanner[deid] seconds and keeps doing so until a load stops
                // failing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                }, timeBanner[deid]*1000);



            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdClosed() {
                // Closing the banner also queues the next load after the same delay, so a new
                // banner follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                }, timeBanner[deid]*1000);

            }

            @Override
            public void onAdShow() {


            }

            @Override
            public void onAdClick() {

            }
        });

    }

    private void loadBannerAd() {

        hgBanner.load();



    }

    private void loadNativeBannerAd() {



    }


    public void onDestroy() {

    }


    public void loadInter() {

        hgInterstitial.load();


    }
    /**
     * Loads an interstitial with a chance of bProbability[deid] percent; e.g. a value of 30 loads
     * it on about 30 of every 100 calls.
     */
    public void loadNative(int[] bProbability){
        //判断概率
        if (randomHit(bProbability[deid])) {
            loadInter();
        }
    }
    private void closeBanner(){
        // The null checks let these run before init has built the banner.
        if (hgBanner != null) {
            hgBanner.close();
        }
    }
    private void showBanner(){
        if (hgBanner!=null) {
            hgBanner.show();
        }
    }
    private boolean randomHit(int num) {


        // nextInt(100) gives 0 to 99, so num 0 never hits, num 100 or more always hits, and num n
        // hits on n of the 100 values.
        int ra = new Random().nextInt(100);



        return ra < num;
    }

    public static boolean hasNotchAtOPPO(Context context) {
        // Returns whether the package manager reports this system feature; it reads no instance
        // state.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
