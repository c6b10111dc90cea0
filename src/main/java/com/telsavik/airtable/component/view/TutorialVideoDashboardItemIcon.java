/*
 * A square image view that paints a filled circle behind its image. update sets the image and the
 * circle color from resources, onSizeChanged sizes the circle, and onDraw paints the circle first
 * so the image is drawn on top.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.lib.ConstantWidthSquareImageView;

public class TutorialVideoDashboardItemIcon extends ConstantWidthSquareImageView {
    private Paint mColoredPaint;
    private float mWidth;
    private float mHeight;
    private float mRadius;

    public TutorialVideoDashboardItemIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mColoredPaint = new Paint();
        mColoredPaint.setAntiAlias(true);
    }

    public void update(int imageResource, int colorResource) {
        setImageResource(imageResource);
        mColoredPaint.setColor(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int lengthMin = (int) Math.min(w, h);
        mWidth = w;
        mHeight = h;
        // The radius is half the shorter side, so a 120 by 100 view gets a radius of 50, centered
        // at (60, 50).
        mRadius = lengthMin / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change, the width, height and radius are all 0, so no circle
        // appears.
        canvas.drawCircle(mWidth/2, mHeight/2, mRadius, mColoredPaint);
        super.onDraw(canvas);
    }
}
