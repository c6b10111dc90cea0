/*
 * Fills a vertical LinearLayout with a grid of crossfading image items the first time it is
 * measured with no children, so that no cell is larger than roughly 200dip on either side. The
 * number of rows comes from the measured height and the cap; each row then works out its own
 * column count from the measured width. Rows get zero height and equal weight, so they share the
 * height evenly. init() must run in every constructor, because onMeasure divides by the pixel cap
 * it sets.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.utils.DipUtils;

public class WelcomeScreenDynamicGridLayout extends LinearLayout
{
    /**
     * One cap serves for both the row height and the column width, which keeps cells close to
     * square.
     */
    private static final int ITEM_MAX_WIDTH_OR_HEIGHT_DIP = 200;
    /**
     * Pixel form of the cap. It is set once in init() from the current display density.
     */
    private int mItemMaxWidthOrHeightPx;

    public WelcomeScreenDynamicGridLayout(Context context)
    {
        super(context);
        init();
    }

    public WelcomeScreenDynamicGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public WelcomeScreenDynamicGridLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Building only while empty means later measure passes never add a second set of rows, so
        // the grid keeps the size of the first measurement.
        if (getChildCount() == 0)
        {
            // In our case, the rows we want should fill the width we have, and we have as many as needed to fill our height
            float rowWidth = getMeasuredWidth();
            // Example: height 1000px with a 400px cap (200dip at 2x density) gives ceil(2.5) = 3
            // rows of about 333px each. A height of 0 gives 0 rows.
            int rowCount = (int) Math.ceil((float)getMeasuredHeight() / mItemMaxWidthOrHeightPx);
            for (int i = 0; i < rowCount; i++)
            {
                WelcomeScreenRow row = new WelcomeScreenRow(getContext(), rowWidth);
                // A height of 0 with weight 1 makes each row take an equal share of the parent's
                // height.
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                lp.weight = 1.0f;
                row.setLayoutParams(lp);
                addView(row);
            }
        }
    }

    //  Private Methods
    private void init()
    {
        setOrientation(VERTICAL);
        mItemMaxWidthOrHeightPx = (int) DipUtils.dipsToPixels(getContext(), ITEM_MAX_WIDTH_OR_HEIGHT_DIP);
    }

    private class WelcomeScreenRow extends LinearLayout
    {
        public WelcomeScreenRow(Context context, float rowWidth) {
            super(context);
            // Example: width 1080px with a 400px cap gives ceil(2.7) = 3 columns.
            int columnCount = (int) Math.ceil(rowWidth / mItemMaxWidthOrHeightPx);
            for (int i = 0; i < columnCount; i++) {
                // Passing the row as parent lets the item's XML layout params resolve as
                // LinearLayout params. Because it is not attached yet, addView is what adds it.
                CrossfadingImagesFrameLayout item = (CrossfadingImagesFrameLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.welcome_screen_item, this, false);
                addView(item);
            }
        }
    }
}
