/*
 * Video controls on ExoMedia's mobile controls that inflate their own layout and can hide the seek
 * bar with both time labels. The seekBar, currentTimeTextView and endTimeTextView fields come from
 * the base class.
 */
package com.elveno.soccerscore.providers.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;
import com.elveno.soccerscore.R;

public class VideoControlsCustom extends VideoControlsMobile {
    public VideoControlsCustom(Context context) {
        super(context);
    }

    public VideoControlsCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControlsCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoControlsCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * GONE frees the space as well as hiding the views, so the rest of the controls close the gap.
     */
    public void hideSeekBar() {
        seekBar.setVisibility(View.GONE);
        currentTimeTextView.setVisibility(View.GONE);
        endTimeTextView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tv_controls;
    }
}
