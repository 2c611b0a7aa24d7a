// Stand-in for the StartApp SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
