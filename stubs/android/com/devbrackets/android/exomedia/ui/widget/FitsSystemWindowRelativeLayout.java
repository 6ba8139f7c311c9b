// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget (not served here; only
// ExoMedia 5 is): only the members this app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the video controls layout; a plain RelativeLayout here, inflated from XML.
 */
public class FitsSystemWindowRelativeLayout extends RelativeLayout {

    public FitsSystemWindowRelativeLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
