/*
 * Loads a rewarded video ad and plays it as soon as it has loaded. create stores the activity and
 * callback, builds the ad with a listener and starts the request at once, so there is no separate
 * load step. When the load succeeds, the listener reports onAdSuccess and then calls show. Video
 * errors, failed loads, network errors and frequent requests each raise a long Toast through
 * printStatusMsg, and all of these except the network error also reach the HGMovieCallback. Start,
 * completion and request-limit events are not handled here.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class HGMovie {

    private Activity activity;
    private VivoVideoAd mRewardVideoAd;
    private HGMovieCallback hGMovieCallback;

    public void create(Activity m_activity, HGMovieCallback m_hGMovieCallback) {
        activity = m_activity;
        hGMovieCallback = m_hGMovieCallback;
//        视频广告id
        String movie_id = "YOUR_VIDEO_AD_POS_ID";
        VideoAdParams.Builder builder = new VideoAdParams.Builder(movie_id);
        // 创建激励视频广告
        mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                hGMovieCallback.onAdSuccess();
                // show runs right after the caller is told of success, so the video plays without
                // any further call.
                show();
            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(String errMsg) {
                hGMovieCallback.onVideoPlayError();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onVideoClose(int type) {
                hGMovieCallback.onVideoPlayClose();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                hGMovieCallback.onVideoPlayComplete();
            }

            @Override
            public void onAdFailed(String errMsg) {
                hGMovieCallback.onAdFailed();
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onNetError(String errMsg) {
                printStatusMsg("暂无可用广告可以播放，请稍后重试");
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onFrequency() {
                printStatusMsg("广告请求过于频繁");
                hGMovieCallback.onFrequency();
            }
        });
        // 调用load广告拉取广告
        mRewardVideoAd.loadAd();
    }

    public void show(){
        // mRewardVideoAd is set only in create, so before create this just shows a Toast.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(activity);
        } else {
            printStatusMsg("暂无可用广告");
        }
    }

    private void printStatusMsg(String msg) {
        // A null message shows nothing; any other message appears as a long Toast on the stored
        // activity.
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }


}
