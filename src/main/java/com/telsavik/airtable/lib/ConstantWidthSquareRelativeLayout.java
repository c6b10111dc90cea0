/*
 * A RelativeLayout that measures normally, then sets its height equal to its measured width, so it
 * is always square and its width decides the size.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstantWidthSquareRelativeLayout extends RelativeLayout {

    public ConstantWidthSquareRelativeLayout(Context context) {
        super(context);
    }

    public ConstantWidthSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantWidthSquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: a measured width of 200px gives a 200 by 200 layout, whatever height the parent
     * offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

}
