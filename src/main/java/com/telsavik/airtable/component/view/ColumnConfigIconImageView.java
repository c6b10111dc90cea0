/*
 * Draws a column type icon over a colored disc, with an outer ring in the default background
 * color. update() sets the icon, tints it white and takes the disc color from a color resource.
 * onSizeChanged() sizes the two circles, and onDraw() paints the ring, then the disc, then the
 * icon.
 */
package com.telsavik.airtable.component.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.ConstantWidthSquareImageView;

/**
 * Draws a colored circle with a border behind the icon.
 */
public class ColumnConfigIconImageView extends ConstantWidthSquareImageView {
    /**
     * Ring width in raw pixels; the ring is painted with backgroundColorPaint and shows between
     * the disc edge and the view bounds.
     */
    private static final int WHITE_BORDER_THICKNESS_PX = 2;

    private Paint backgroundColorPaint;
    private Paint mColoredPaint;
    private float mWidth;
    private float mHeight;
    private float mOuterRadius;
    private float mInnerRadius;
    private int mWhiteColor;

    @SuppressWarnings("UnusedDeclaration") // contruction usage
    public ColumnConfigIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("UnusedDeclaration") // contruction usage
    public ColumnConfigIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        backgroundColorPaint = new Paint();
        backgroundColorPaint.setAntiAlias(true);
        backgroundColorPaint.setColor(ContextCompat.getColor(getContext(), R.color.aero_background_default));

        mColoredPaint = new Paint();
        mColoredPaint.setAntiAlias(true);

        mWhiteColor = ContextCompat.getColor(getContext(), R.color.white);

    }

    /**
     * Both arguments are resource ids: the icon id must load a drawable, and the color id is
     * resolved through ContextCompat before it reaches the paint.
     */
    public void update(int iconResourceId, int backgroundColorResourceId) {
        setImageResource(iconResourceId);
        final Drawable checkImageDrawable = getDrawable();
        // mutate() keeps the white tint on this view's copy of the drawable rather than on the
        // shared one loaded from resources.
        checkImageDrawable.mutate().setColorFilter(mWhiteColor, PorterDuff.Mode.SRC_IN);

        mColoredPaint.setColor(ContextCompat.getColor(getContext(), backgroundColorResourceId));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, a 40 by 40 px view gives an outer radius of 20 and an inner radius of 18,
        // so 2 px of ring shows around the disc.
        float smallerDimRadius = Math.min(w, h) / 2f;

        mWidth = w;
        mHeight = h;
        mOuterRadius = smallerDimRadius;
        mInnerRadius = smallerDimRadius - WHITE_BORDER_THICKNESS_PX;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = mWidth / 2f;
        float centerY = mHeight / 2f;

        canvas.drawCircle(centerX, centerY, mOuterRadius, backgroundColorPaint);
        canvas.drawCircle(centerX, centerY, mInnerRadius, mColoredPaint);
        // Calling super last puts the white icon above the disc.
        super.onDraw(canvas);
    }
}
