/*
 * Draws its icon on top of a color swatch disc ringed in black. onSizeChanged() records the size
 * and computes two radii. updateColor() sets the disc color and tints the icon black. onDraw()
 * paints the outer black circle, then the colored inner circle, then lets the image view draw the
 * icon above them.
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
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;

public class ColorPickerSpinnerImageView extends ConstantHeightSquareImageView {
    /**
     * Ring width in raw pixels, not dp, so it is not scaled with screen density.
     */
    private static final int BLACK_BORDER_THICKNESS_PX = 2;

    private Paint mBlackPaint;
    private Paint mColoredPaint;
    private float mWidth;
    private float mHeight;
    private float mOuterRadius;
    private float mInnerRadius;
    private int mBlackColor;

    @SuppressWarnings("UnusedDeclaration")  // contruction usage
    public ColorPickerSpinnerImageView(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("UnusedDeclaration") // contruction usage
    public ColorPickerSpinnerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("UnusedDeclaration") // contruction usage
    public ColorPickerSpinnerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBlackPaint = new Paint();
        mBlackPaint.setAntiAlias(true);
        mBlackPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));

        mColoredPaint = new Paint();
        mColoredPaint.setAntiAlias(true);

        mBlackColor = ContextCompat.getColor(getContext(), R.color.black);

    }

    /**
     * The argument is used directly as the paint's ARGB color, and getDrawable() must be non-null,
     * so an image has to be set before this is called.
     */
    public void updateColor(int colorId) {
        final Drawable checkImageDrawable = getDrawable();
        checkImageDrawable.mutate().setColorFilter(mBlackColor, PorterDuff.Mode.SRC_IN);

        mColoredPaint.setColor(colorId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius fits the smaller side; for example, a 48 by 40 px view gives an outer radius
        // of 20 and an inner radius of 18, leaving a 2 px black ring.
        float smallerDimRadius = Math.min(w, h) / 2f;

        mWidth = w;
        mHeight = h;
        mOuterRadius = smallerDimRadius;
        mInnerRadius = smallerDimRadius - BLACK_BORDER_THICKNESS_PX;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = mWidth / 2f;
        float centerY = mHeight / 2f;

        canvas.drawCircle(centerX, centerY, mOuterRadius, mBlackPaint);
        canvas.drawCircle(centerX, centerY, mInnerRadius, mColoredPaint);
        // Calling super last places the icon above both circles.
        super.onDraw(canvas);
    }
}
