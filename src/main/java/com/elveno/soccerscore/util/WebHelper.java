package com.elveno.soccerscore.util;

import android.content.Context;

/**
 * WebView settings shared by the web screens.
 */
public class WebHelper {

    /**
     * The default WebView font size (16) scaled by the user's font scale.
     */
    public static int getWebViewFontSize(Context context) {
        return Math.round(16 * context.getResources().getConfiguration().fontScale);
    }
}
