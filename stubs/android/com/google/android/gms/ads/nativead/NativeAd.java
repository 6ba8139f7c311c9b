// Stand-in for com.google.android.gms.ads.nativead (the ad service, not served here): only the
// members this app calls. Holds a plain text-only ad.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad: headline, body and call-to-action text.
 */
public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
