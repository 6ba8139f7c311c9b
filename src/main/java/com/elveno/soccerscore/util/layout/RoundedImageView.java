/*
 * Clips whatever the image view draws to a rounded rectangle. On each draw it builds a
 * rounded-rectangle path the size of the view, clips the canvas to it, draws the image normally
 * and then restores the canvas. The path and the rectangle are fields that are reset and reused on
 * every draw.
 */
package com.elveno.soccerscore.util.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that clips its image to rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The corner radius in dp. onDraw multiplies it by the display density, so at density 2 the
     * radius is 16 px.
     */
    private static final float RADIUS_DP = 8;

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore bracket the clip, so the clip ends with this view's drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
