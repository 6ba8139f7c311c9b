// Stand-in for com.google.android.gms.ads (the ad service, not served here): only the members this
// app calls.
package com.google.android.gms.ads;

/**
 * Why an ad failed to load.
 */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
