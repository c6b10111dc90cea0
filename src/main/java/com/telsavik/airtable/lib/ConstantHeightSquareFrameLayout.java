/*
 * A FrameLayout that measures normally, then sets its width equal to its measured height, so it is
 * always square and its height decides the size.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstantHeightSquareFrameLayout extends FrameLayout {

    public ConstantHeightSquareFrameLayout(Context context) {
        super(context);
    }

    public ConstantHeightSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantHeightSquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: if measuring yields a height of 40px, the width is also set to 40px, whatever width
     * the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredHeight();
        setMeasuredDimension(size, size);
    }

}
