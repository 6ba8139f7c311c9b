package com.elveno.soccerscore;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

/**
 * Holds the stored purchase flag; the app has no purchase flow, so it is false unless set.
 */
public class SettingsFragment extends Fragment {

    /**
     * Default shared preferences key of the purchase flag.
     */
    public static final String PURCHASED = "purchased";

    public static boolean getIsPurchased(Context context) {
        if (context == null) return false;
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PURCHASED, false);
    }
}
