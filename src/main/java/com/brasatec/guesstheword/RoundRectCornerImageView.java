/*
 * Image view that clips all of its drawing to a rounded rectangle the size of the view, using a
 * fixed corner radius, and then lets the normal image drawing run inside that clip.
 */
package com.brasatec.guesstheword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    private float radius = 60.0f;
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context); init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs); init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle); init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on every draw from the current size, so the clip follows
        // resizes, and the reset stops rounded rects from earlier draws from piling up in the
        // path.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the image would be drawn with square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
