/*
 * An ImageView that measures normally, then sets its height equal to its measured width, so it is
 * always square and its width decides the size.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ConstantWidthSquareImageView extends ImageView {

    public ConstantWidthSquareImageView(Context context) {
        super(context);
    }

    public ConstantWidthSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantWidthSquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: a measured width of 120px gives a 120 by 120 view, whatever height the parent
     * offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

}
