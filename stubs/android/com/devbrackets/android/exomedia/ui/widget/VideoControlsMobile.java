// Stand-in for ExoMedia 4's com.devbrackets.android.exomedia.ui.widget (not served here; only
// ExoMedia 5 is): only the members this app calls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devbrackets.android.exomedia.R;

/**
 * Video controls inflated from getLayoutResource(), which subclasses override; the layout must hold
 * the seek bar and both time labels.
 */
public class VideoControlsMobile extends RelativeLayout {

    protected SeekBar seekBar;
    protected TextView currentTimeTextView;
    protected TextView endTimeTextView;

    public VideoControlsMobile(Context context) {
        super(context);
        setup(context);
    }

    public VideoControlsMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public VideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    protected int getLayoutResource() {
        throw new IllegalStateException("Subclasses supply the controls layout");
    }

    private void setup(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResource(), this);
        seekBar = findViewById(R.id.exomedia_controls_video_seek);
        currentTimeTextView = findViewById(R.id.exomedia_controls_current_time);
        endTimeTextView = findViewById(R.id.exomedia_controls_end_time);
    }
}
