// Stand-in for com.google.android.gms.ads (the ad service, not served here): only the members this
// app calls.
package com.google.android.gms.ads;

/**
 * An ad request; carries nothing here.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
