// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

/** Nothing ever loads: isLoaded() stays false and show() does nothing. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Unlike the SDK, this never calls the listener.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
