// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain grey area where an ad would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Unlike the SDK, this requests and shows nothing.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
