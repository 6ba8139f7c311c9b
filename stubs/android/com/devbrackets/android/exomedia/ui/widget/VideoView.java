// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget (not served here; only
// ExoMedia 5 is): only the members this app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Video player view; here only a layout container, inflated from XML.
 */
public class VideoView extends RelativeLayout {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
