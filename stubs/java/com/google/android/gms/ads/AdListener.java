// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
