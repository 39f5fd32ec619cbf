// Stand-in for Google Mobile Ads' RewardedVideoAd: an ad that loads at once and, once shown, plays
// to its end on a later turn of the main looper, rewards the viewer and closes.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private boolean loaded;
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Never calls onRewardedVideoAdLoaded, which the real ad reports once a load finishes.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem());
                loaded = false;
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
