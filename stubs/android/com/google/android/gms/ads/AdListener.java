// Stand-in for com.google.android.gms.ads (the ad service, not served here): only the members this
// app calls.
package com.google.android.gms.ads;

/**
 * Receives ad load events; subclasses override what they need.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
