/*
 * A view placed inside a FrameLayout over a video frame. It sizes and positions itself to a pause
 * point's tap target, then paints a rectangle and a circle whose radius pulses. setValues turns
 * fractions of the frame into pixels, stores them and starts a new animator. onMeasure then turns
 * the stored position into margins and the stored size into the measured size. The animator runs
 * only while the view is attached: it is cancelled on detach and started again on attach.
 */
package com.telsavik.airtable.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.util.OnboardingVideoConstants;

/**
 * <p>
 *     Represents a custom view that, given a pause point and a {@link Rect} frame, positions itself over
 *     the pause point's tap target and draws a pulsing indicator circle in it.
 * </p>
 */
public class OnboardingVideoTouchPointView extends View {
    private static final int PULSE_PERIOD_MILLIS = 800;

    private Paint mRectPaint;
    private Paint mCirclePaint;

    /**
     * mLeft and mTop are absolute pixels that include the frame's offset. mWidth and mHeight are
     * sizes without any offset.
     */
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mHeight;
    private float mRadius;

    private int mCenterX;
    private int mCenterY;

    private ValueAnimator mCircleRadiusAnimator;

    public OnboardingVideoTouchPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnboardingVideoTouchPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the left, top, right, and bottom dimensions of this view within the given frame
     *
     * @param frame    The viewable absolute frame (in pixels) that we have available. We need this so our view can correctly calculate the
     *                 width and height taking scaling into account.
     */
    public void setValues(OnboardingVideoConstants.PausePoint pausePoint, Rect frame) {
        // For example, a frame from left 100 to right 500 is 400 wide. A left fraction of 0.25
        // gives 0.25*400+100 = 200, and a width fraction of 0.5 gives 200 pixels.
        mLeft = widthPercentToPxAbsolute(pausePoint.tapTargetFrame.left, frame);
        mTop = heightPercentToPxAbsolute(pausePoint.tapTargetFrame.top, frame);
        mWidth = widthPercentToPxRelative(pausePoint.tapTargetFrame.width, frame);
        mHeight = heightPercentToPxRelative(pausePoint.tapTargetFrame.height, frame);

        mCenterX = widthPercentToPxAbsolute(pausePoint.visibleIndicatorCircle.centerX, frame);
        mCenterY = heightPercentToPxAbsolute(pausePoint.visibleIndicatorCircle.centerY, frame);
        mCirclePaint.setColor(ContextCompat.getColor(getContext(), pausePoint.indicatorColorResource));
        // Re-request layout because we'll need to size this view  with absolute dimensions
        requestLayout();

        // The radius is scaled by the frame's height for both axes.
        int radiusPx = heightPercentToPxRelative(pausePoint.visibleIndicatorCircle.radius, frame);

        // Cancelling the old animator leaves only one animator writing mRadius when setValues is
        // called again.
        if (mCircleRadiusAnimator != null) {
            mCircleRadiusAnimator.cancel();
        }
        // radiusPx / 2 uses integer division, so a radius of 25 pulses between 12 and 25,
        // reversing every 800 ms without end.
        mCircleRadiusAnimator = ValueAnimator.ofFloat(radiusPx / 2, radiusPx);
        mCircleRadiusAnimator.setDuration(PULSE_PERIOD_MILLIS);
        mCircleRadiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mCircleRadiusAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mCircleRadiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        mCircleRadiusAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restarts an animator that was cancelled on an earlier detach.
        if (mCircleRadiusAnimator != null && !mCircleRadiusAnimator.isStarted()) {
            mCircleRadiusAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mCircleRadiusAnimator != null) {
            mCircleRadiusAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast requires a FrameLayout parent. The margins place the view at the target's
        // top-left corner, and the measure specs are ignored in favour of the target's size.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = mTop;
        params.leftMargin = mLeft;
        setLayoutParams(params);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, mWidth, mHeight, mRectPaint);
        // Subtracting the view's own offset turns the circle's absolute center into coordinates
        // local to this view.
        canvas.drawCircle(mCenterX - mLeft, mCenterY - mTop, mRadius, mCirclePaint);
    }

    private void init() {
        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setColor(ContextCompat.getColor(getContext(), R.color.none));

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
    }

    private int widthPercentToPxAbsolute(double percent, Rect frame) {
        return (int) (percent * (frame.right - frame.left)) + frame.left;
    }

    private int heightPercentToPxAbsolute(double percent, Rect frame) {
        return (int) (percent * (frame.bottom - frame.top)) + frame.top;
    }

    private int widthPercentToPxRelative(double percent, Rect frame) {
        return (int) (percent * (frame.right - frame.left));
    }

    private int heightPercentToPxRelative(double percent, Rect frame) {
        return (int) (percent * (frame.bottom - frame.top));
    }
}
