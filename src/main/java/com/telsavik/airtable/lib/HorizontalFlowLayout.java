/*
 * Lays out its visible children left to right in rows, starting a new row when the next child, its
 * margins, the right padding and one horizontal gap would pass the available width. onMeasure
 * walks the rows to find the height it needs, and onLayout walks them again to place each child.
 * Both walks read the two gaps that init sets from XML attributes or from dip defaults.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.utils.DipUtils;

public class HorizontalFlowLayout extends RelativeLayout {

  private static final int DEFAULT_HORIZONTAL_PADDING_DIPS = 10;
  private static final int DEFAULT_VERTICAL_PADDING_DIPS = 12;
  private static final int MIN_HEIGHT_PX = 80;

  /**
   * Gaps in pixels between neighbours in a row and between rows; set once in init and read by both
   * onMeasure and onLayout.
   */
  private int mHorizontalPaddingPx, mVerticalPaddingPx;

  public HorizontalFlowLayout(Context context) {
    super(context);

    init(context, null);
  }

  public HorizontalFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    int defaultHorizontalPaddingPx = (int) DipUtils.dipsToPixels(context, DEFAULT_HORIZONTAL_PADDING_DIPS);
    int defaultVerticalPaddingPx = (int) DipUtils.dipsToPixels(context, DEFAULT_VERTICAL_PADDING_DIPS);

    if (attrs == null) {
      //if creating one of these via code, those use the defaults
      mHorizontalPaddingPx = defaultHorizontalPaddingPx;
      mVerticalPaddingPx = defaultVerticalPaddingPx;

    } else {
      // Reads the custom horizontalPadding and verticalPadding attributes with no default style
      // attribute or resource; getDimensionPixelSize turns any dimension unit into whole pixels
      // and falls back to the dip defaults when an attribute is absent.
      TypedArray a = context.getTheme().obtainStyledAttributes(
          attrs,
          R.styleable.HorizontalFlowLayout,
          0, 0);

      try {
        mHorizontalPaddingPx = a.getDimensionPixelSize(R.styleable.HorizontalFlowLayout_horizontalPadding, defaultHorizontalPaddingPx);
        mVerticalPaddingPx = a.getDimensionPixelSize(R.styleable.HorizontalFlowLayout_verticalPadding, defaultVerticalPaddingPx);

      } finally {
        // Recycling in finally returns the TypedArray even if a lookup throws.
        a.recycle();
      }
    }
  }

  public HorizontalFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The super call measures the children, so their measured widths and heights are ready for the
    // row walk below; the size it sets is replaced at the end.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int xPos = getPaddingLeft();
    int yPos = getPaddingTop();
    int rowHeight = 0;

    View child;
    int w, h;

    int childCount = getChildCount();
    for (int ii = 0; ii < childCount; ii++) {
      child = getChildAt(ii);

      if (child.getVisibility() == View.GONE) {
        continue;
      }

      w = child.getMeasuredWidth();
      h = child.getMeasuredHeight();

      int leftMargin = 0, rightMargin = 0, topMargin = 0, bottomMargin = 0;

      if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        leftMargin = lp.leftMargin;
        rightMargin = lp.rightMargin;
        topMargin = lp.topMargin;
        bottomMargin = lp.bottomMargin;
      }

      // A wrap adds the vertical gap when advancing yPos, as layout does, so the gap falls
      // once between rows.
      if (ii != 0 && (xPos + leftMargin + w + rightMargin
          + getPaddingRight() + mHorizontalPaddingPx) > widthSize) {
        // Only children after index 0 can wrap, so the first child stays on the first row even
        // when it is wider than the width.
        xPos = getPaddingLeft();
        yPos = yPos + rowHeight + mVerticalPaddingPx;
        rowHeight = topMargin + h + bottomMargin;

      } else {
        rowHeight = Math.max(rowHeight, topMargin + h + bottomMargin);
      }

      // xPos carries a trailing gap after each child. Example: width 300, no padding or margins,
      // gap 10, children 100 wide. Child 0 leaves xPos at 110. Child 1 tests 110+100+10=220, stays
      // on the row and leaves 220. Child 2 tests 220+100+10=330 > 300 and wraps.
      xPos += leftMargin + w + rightMargin + mHorizontalPaddingPx;
    }

    int totalNecessaryHeight = yPos + rowHeight + getPaddingBottom();
    int heightToSet = heightSize;
    int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    // && binds tighter than ||, so the content height is used when unconstrained, or under AT_MOST
    // only if it fits; EXACTLY, or AT_MOST with taller content, keeps the given height.
    if (measureSpecMode == MeasureSpec.UNSPECIFIED || measureSpecMode == MeasureSpec.AT_MOST
        && totalNecessaryHeight < heightSize) {
      heightToSet = totalNecessaryHeight;
    }

    //if our height is too short, use a minimum of 80px
    if (heightToSet < MIN_HEIGHT_PX) {
      heightToSet = MIN_HEIGHT_PX;
    }

    // Width is always the spec's size, whatever its mode.
    setMeasuredDimension(widthSize, heightToSet);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int xPos = getPaddingLeft();
    int yPos = getPaddingTop();
    int rowHeight = 0;

    View child;
    int w, h, i;

    int childCount = getChildCount();
    for (i = 0; i < childCount; i++) {
      child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }

      w = child.getMeasuredWidth();
      h = child.getMeasuredHeight();

      int leftMargin = 0, rightMargin = 0, topMargin = 0, bottomMargin = 0;

      if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        leftMargin = lp.leftMargin;
        rightMargin = lp.rightMargin;
        topMargin = lp.topMargin;
        bottomMargin = lp.bottomMargin;
      }

      // Wraps against the laid-out width r - l; here xPos holds no trailing gap.
      if (i != 0 && (xPos + leftMargin + w + rightMargin + getPaddingRight() + mHorizontalPaddingPx) > (r - l)) {
        xPos = getPaddingLeft();
        yPos = yPos + rowHeight + mVerticalPaddingPx;
        rowHeight = topMargin + h + bottomMargin;

      } else {
        // The gap goes only between neighbours in a row, so after a wrap the child starts right at
        // the left padding.
        if (i != 0) {
          xPos += mHorizontalPaddingPx;
        }
        rowHeight = Math.max(rowHeight, topMargin + h + bottomMargin);
      }

      int childLeft = xPos + leftMargin;
      int childTop = yPos + topMargin;

      // Children keep their measured size and are top-aligned in their row, offset only by their
      // own margins.
      child.layout(childLeft, childTop, childLeft + w, childTop + h);

      xPos += leftMargin + w + rightMargin;
    }
  }
}
