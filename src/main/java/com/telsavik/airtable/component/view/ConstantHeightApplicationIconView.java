/*
 * Application icon view whose width follows its height: onMeasure passes the height measure spec
 * as both specs, so an exact 40dp height also hands the parent class an exact 40dp width spec.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;

public class ConstantHeightApplicationIconView extends ApplicationIconView {
    public ConstantHeightApplicationIconView(Context context) {
        super(context);
    }

    public ConstantHeightApplicationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstantHeightApplicationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
