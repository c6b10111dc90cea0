/*
 * Draws a fixed string inside its bounds: draw picks x from the paint's alignment and a baseline
 * that centres the glyphs, while the reported size comes only from the constructor.
 */
package com.telsavik.airtable.util.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable of the given size that draws one line of text with the given paint, vertically
 * centred and placed horizontally by the paint's text alignment (a list bullet such as "1." or
 * "a.").
 */
public class TextDrawable extends Drawable {
    private final String text;
    private final int width;
    private final int height;
    private final Paint paint;

    public TextDrawable(String text, int width, int height, Paint paint) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.paint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final float x;
        // Paint places text relative to x by its alignment, so RIGHT puts the end of the text at
        // the right edge.
        switch (paint.getTextAlign()) {
            case RIGHT:
                x = bounds.right;
                break;
            case CENTER:
                x = bounds.exactCenterX();
                break;
            default:
                x = bounds.left;
        }
        // Ascent is negative and descent positive: with ascent -20 and descent 6, half their sum
        // is -7, so the baseline sits 7 px below the centre.
        final float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, x, baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes the Paint that was passed in, so its other users also see this alpha and this
        // filter.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
