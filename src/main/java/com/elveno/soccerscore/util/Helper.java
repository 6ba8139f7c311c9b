package com.elveno.soccerscore.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elveno.soccerscore.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Static helpers shared by the screens.
 */
public class Helper {

    public static boolean isOnline(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells the user there is no connection; does nothing without an activity.
     */
    public static void noConnection(Activity activity) {
        if (activity == null) return;
        Toast.makeText(activity, "No Internet connection", Toast.LENGTH_LONG).show();
    }

    /**
     * Fills the ad view's headline, body and call to action from the ad and hands it the ad.
     */
    public static void populateNativeADView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);

        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Gradient drawable 1 to 5; any other number gives the first.
     */
    public static int getGradient(int number) {
        switch (number) {
            case 2:
                return R.drawable.gradient_2;
            case 3:
                return R.drawable.gradient_3;
            case 4:
                return R.drawable.gradient_4;
            case 5:
                return R.drawable.gradient_5;
            default:
                return R.drawable.gradient_1;
        }
    }
}
