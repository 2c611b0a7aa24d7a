// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
