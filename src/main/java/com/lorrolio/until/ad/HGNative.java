/*
 * Shows a native ad as a full-screen overlay built from a layout resource that is looked up by
 * name. create inflates that layout into a FrameLayout, adds it hidden over the activity content
 * and finds the view to register for clicks. loadAd builds the native ad once and requests ads;
 * the listener keeps the first result and calls showAd, which fills in the overlay and reveals it.
 * Closing the overlay or clicking the ad hides it again and reports to the HGNativeCallback.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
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

public class HGNative {
    protected AQuery mAQuery;
    private Activity activity;

    private NativeResponse adItem;
    private VivoNativeAd mVivoNativeAd;

    private FrameLayout adFrame;

    private HGNativeCallback hGNativeCallback;

    public void create(Activity m_activity, HGNativeCallback m_hGNativeCallback){
        activity = m_activity;
        hGNativeCallback = m_hGNativeCallback;

        this.mainview = (ViewGroup) activity.getWindow().getDecorView();
        mAQuery = new AQuery(activity);
        // res and packageName are set before anything is inflated, because getId needs both.
        res = this.activity.getResources();
        packageName = this.activity.getPackageName();
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        // getIdentifier returns 0 when a name is not in the package, so renaming the layout or its
        // ids in resources breaks these lookups.
        adFrame = (FrameLayout) inflater.inflate(getId("lorrolio_native_ad_new1", "layout"), null);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flp.gravity = Gravity.CENTER;
        // The overlay fills its parent and stays GONE until showAd runs.
        activity.addContentView(adFrame, flp);
        adFrame.setVisibility(View.GONE);
        adInsertView = adFrame.findViewById(getId("hg_insert_click", "id"));
    }

    public void showAd(){
        // The frame is made visible and the close button wired before adItem is checked, so a call
        // with no loaded ad still reveals the layout with its default contents.
        adFrame.setVisibility(View.VISIBLE);


        // The close listener is set again on each call; it hides the frame and tells the callback,
        // and the loaded ad stays in adItem.
        mAQuery.id(getId("hg_insert_close", "id")).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adFrame.setVisibility(View.GONE);
                hGNativeCallback.close_click();
            }
        });


        ImageView view_icon = adFrame.findViewById(getId("hg_insert_icon", "id"));
        TextView view_icon_text = adFrame.findViewById(getId("hg_insert_icon_text", "id"));

        if (adItem == null) {
            return;
        }

        // The icon falls back in order: icon URL, then ad-mark URL, both loaded through Picasso.
        // If neither is set, the text label is shown instead, holding the ad-mark text, then the
        // tag, then a fixed label.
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
        // Poster, title and description are filled, and the click view registered, only when the
        // ad has at least one image URL; the first one becomes the poster.
        if (adItem.getImgUrl() != null && adItem.getImgUrl().size() > 0) {
            mAQuery.id(getId("hg_insert_poster", "id")).image(adItem.getImgUrl().get(0), false, true);
            mAQuery.id(getId("hg_insert_title", "id")).text(adItem.getTitle())
                    .getView().setVisibility(View.VISIBLE);
            mAQuery.id(getId("hg_insert_desc", "id")).text(adItem.getDesc()).getView()
                    .setVisibility(View.VISIBLE);
            adItem.registerView(adInsertView, null);
        }

    }

    public void loadAd() {
        // The native ad object is built once and reused, so later calls only request fresh ads
        // through the same listener.
        if (mVivoNativeAd == null) {

            NativeAdParams.Builder builder = new NativeAdParams.Builder("");

            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onNoAD(AdError adError) {
                    hGNativeCallback.ad_fail();
                }

                @Override
                public void onADLoaded(List<NativeResponse> ads) {
                    // A null or empty list leaves the overlay as it is and makes no callback.
                    if (ads == null || ads.size() <= 0){
                        return ;
                    }
                    adItem = ads.get(0);
                    showAd();
                }

                @Override
                public void onClick(NativeResponse target) {
                    hGNativeCallback.ad_click();
                    adFrame.setVisibility(View.GONE);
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
     * Stores the event's raw screen coordinates, truncated to int, in static fields shared by all
     * instances.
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
        // Looks up a resource of the given type by name in the app's own package.
        return res.getIdentifier(name, type, packageName);
    }
}
