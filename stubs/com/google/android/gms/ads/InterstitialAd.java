// Stand-in for Google Mobile Ads' InterstitialAd: an ad that loads at once and, once shown, plays to
// its end on a later turn of the main looper, then tells the listener set by then that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Posts even when nothing is loaded, so onAdClosed still fires; the real show does nothing
     * without a loaded ad.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
