/*
 * Shows a native ad as a 320 by 50 dp banner at the top center of the activity and keeps
 * requesting new ads on a timer. create inflates the layout, adds it hidden and records the
 * refresh period in seconds. show and load start a CountDownTimer that calls load again each time
 * it finishes, and each load also requests ads right away. The listener keeps the first ad and
 * calls showAd to fill in the banner and reveal it. close, reached from the close button or an ad
 * click, hides the banner and stops the timer.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class HGNativeBanner {
    protected AQuery mAQuery;
    private Activity activity;

    private NativeResponse adItem;
    private VivoNativeAd mVivoNativeAd;

    private FrameLayout adFrame;

    private HGNativeBannerCallback hGNativeBannerCallback;
    private int spinTime = 0;

    private CountDownTimer countDownTimer;

    public void create(Activity m_activity, HGNativeBannerCallback m_hGNativeBannerCallback, int m_spinTime){
        activity = m_activity;
        hGNativeBannerCallback = m_hGNativeBannerCallback;
        // spinTime is the refresh period, in seconds, that load uses for its timer.
        spinTime = m_spinTime;

        mainview = (ViewGroup) activity.getWindow().getDecorView();
        mAQuery = new AQuery(activity);
        res = this.activity.getResources();
        packageName = this.activity.getPackageName();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // Only the display density is used from these metrics, to size the frame in pixels.
        this.activity.getWindowManager().getDefaultDisplay()
                .getMetrics(mDisplayMetrics);

        LayoutInflater inflater = LayoutInflater.from(this.activity);

        adFrame = (FrameLayout) inflater.inflate(getId("lorrolio_nativebanner_ad","layout"), null);
        // 320x50 dp
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                mDisplayMetrics.densityDpi * 320 / DisplayMetrics.DENSITY_DEFAULT, mDisplayMetrics.densityDpi * 50 / DisplayMetrics.DENSITY_DEFAULT);
        // The size above turns dp into pixels as densityDpi times dp divided by the default 160
        // dpi, using integer division. At 480 dpi, for example, the frame is 960 by 150 pixels;
        // this gravity then centers it horizontally at the top.
        flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        activity.addContentView(adFrame, flp);
        adFrame.setVisibility(View.GONE);
        adInsertView = adFrame.findViewById(getId("hg_nb_insert_root", "id"));
    }

    public void showAd(){
        adFrame.setVisibility(View.VISIBLE);


        mAQuery.id(getId("hg_insert_close", "id")).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through close, so it also stops the refresh timer before
                // the callback hears close_click.
                close();
                hGNativeBannerCallback.close_click();
            }
        });

        ImageView view_icon = adFrame.findViewById(getId("hg_insert_icon", "id"));
        TextView view_icon_text = adFrame.findViewById(getId("hg_insert_icon_text", "id"));


        // adItem must already be set here; the listener sets it just before calling showAd. The
        // icon falls back from icon URL to ad-mark URL, then to a text label holding the mark
        // text, the tag or a fixed label.
        if (!TextUtils.isEmpty(adItem.getIconUrl())){
            Picasso.with(activity).load(adItem.getIconUrl()).into(view_icon);
        } else if (!TextUtils.isEmpty(adItem.getAdMarkUrl())) {
            Picasso.with(activity).load(adItem.getAdMarkUrl()).into(view_icon);
        }else{
            view_icon_text.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(adItem.getAdMarkText())) {
                view_icon_text.setText(adItem.getAdMarkText());
            } else if (!TextUtils.isEmpty(adItem.getAdTag())) {
                view_icon_text.setText(adItem.getAdTag());
            }else{
                view_icon_text.setText("广告");
            }
        }

        // Title and description are filled, and the root view registered for clicks, for every ad,
        // whether or not it has images.
        mAQuery.id(getId("hg_insert_title", "id")).text(adItem.getTitle())
                .getView().setVisibility(View.VISIBLE);
        mAQuery.id(getId("hg_insert_desc", "id")).text(adItem.getDesc()).getView()
                .setVisibility(View.VISIBLE);
        adItem.registerView(adInsertView, null);

    }

    /**
     * Each call cancels the previous timer before creating a new one. With spinTime 0 the timer
     * finishes almost at once and reloads repeatedly.
     */
    public void load(){
        // 每隔 spinTime 秒重新加载一次
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // The tick interval is 10 seconds, but onTick does nothing; only onFinish matters. With
        // spinTime 30, for example, the timer runs 30000 ms, then load restarts it and requests
        // again, so a new ad is fetched about every 30 seconds.
        countDownTimer = new CountDownTimer(spinTime * 1000, 10000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Calling load again from onFinish repeats the cycle until close cancels the timer
                // and clears it.
                load();
            }
        };
        countDownTimer.start();
        // The request goes out at once on each cycle, so the first ad does not wait for the timer.
        loadAd();
    }

    public void loadAd() {
        // The native ad object is built once and reused on every refresh.
        if (mVivoNativeAd == null) {

            NativeAdParams.Builder builder = new NativeAdParams.Builder("");

            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // A failed request is only reported; the timer keeps running, so the next
                    // cycle tries again.
                    hGNativeBannerCallback.ad_fail();
                }

                @Override
                public void onADLoaded(List<NativeResponse> ads) {
                    // Empty results, or a result after close, leave the banner as it was, and no
                    // callback is made.
                    if (ads == null || ads.size() <= 0 || countDownTimer == null){
                        return ;
                    }
                    adItem = ads.get(0);
                    showAd();
                }

                @Override
                public void onClick(NativeResponse target) {
                    // A click is reported first; close then hides the banner and stops the
                    // refreshing.
                    hGNativeBannerCallback.ad_click();

                    close();
                }
            };

            mVivoNativeAd = new VivoNativeAd(activity,
                    builder.build(), adListener);

        }
        mVivoNativeAd.loadAd();
    }

    private static int mRawX;
    private static int mRawY;

    /**
     * Stores the event's raw screen coordinates in static fields shared by all instances.
     */
    public static void setXY(MotionEvent event){
        mRawX = (int)event.getRawX();
        mRawY = (int)event.getRawY();
    }

    private void handlerClick(View view, NativeResponse item) {
    }

    private View adInsertView;

    ViewGroup mainview;
    Resources res;
    String packageName;

    // 按名称查找应用包内的资源id
    private int getId(String name, String type) {
        return res.getIdentifier(name, type, packageName);
    }

    public void show(){
        // show and load do the same thing: both restart the timer and request an ad.
        load();
    }

    public void close(){
        // adFrame is null before create, and in that case close only deals with the timer.
        if (adFrame != null){
            adFrame.setVisibility(View.GONE);
        }

        if (countDownTimer != null){
            countDownTimer.cancel();
            // Clearing the field, not just cancelling the timer, is what onADLoaded checks to drop
            // results that arrive after close.
            countDownTimer = null;
        }
    }
}
