// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it answers as an ad network that has no ad to give.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The agent is ignored here; the SDK keeps it.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
