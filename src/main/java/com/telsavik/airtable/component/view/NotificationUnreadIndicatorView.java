/*
 * Small dot view that draws one anti-aliased filled circle in the airtable_blue color.
 * onSizeChanged stores the size and derives the radius from the padded area, and onDraw draws the
 * circle at the view's center.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;

public class NotificationUnreadIndicatorView extends View {
    private float mHeight;
    private Paint mPaint;
    private float mRadius;
    private float mWidth;

    public NotificationUnreadIndicatorView(Context context) {
        super(context);
        init();
    }

    public NotificationUnreadIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationUnreadIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float width = w;
        float height = h;
        float paddingHorizontal = getPaddingLeft() + getPaddingRight();
        float paddingVertical = getPaddingTop() + getPaddingBottom();
        // The diameter is the smaller padded side, but the center stays at the middle of the whole
        // view, so uneven padding shrinks the dot without moving it; 20 by 16 with 2 on each side
        // gives min(16, 12) = 12, radius 6, center (10, 8).
        float diameterMax = Math.min(width - paddingHorizontal, height - paddingVertical);
        this.mWidth = width;
        this.mHeight = height;
        this.mRadius = diameterMax / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(this.mWidth / 2.0f, this.mHeight / 2.0f, this.mRadius, this.mPaint);
    }

    private void init() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(ContextCompat.getColor(getContext(), R.color.airtable_blue));
    }
}
