/*
 * An ImageView that measures normally, then sets its width equal to its measured height, so it is
 * always square and its height decides the size.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ConstantHeightSquareImageView extends ImageView {

    public ConstantHeightSquareImageView(Context context) {
        super(context);
    }

    public ConstantHeightSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantHeightSquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: a measured height of 48px gives a 48 by 48 view, whatever width the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredHeight();
        setMeasuredDimension(size, size);
    }
}
