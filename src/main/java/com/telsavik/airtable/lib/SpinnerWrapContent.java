/*
 * Spinner that raises a flag around its superclass measure pass. Each constructor only forwards to
 * the matching Spinner constructor.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that reports whether a measure pass is currently running.
 */
public class SpinnerWrapContent extends Spinner {

    private boolean mIsInOnMeasure;

  public SpinnerWrapContent(Context context) {
    super(context);
  }

  public SpinnerWrapContent(Context context, int mode) {
    super(context, mode);
  }

  public SpinnerWrapContent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SpinnerWrapContent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SpinnerWrapContent(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
    super(context, attrs, defStyleAttr, mode);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Set before the superclass call and cleared after it, so only code reached from inside that
    // call, such as overridden methods the Spinner invokes while measuring, sees true.
    mIsInOnMeasure = true;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    mIsInOnMeasure = false;
  }

  public boolean isInOnMeasure() {
    return mIsInOnMeasure;
  }
}
