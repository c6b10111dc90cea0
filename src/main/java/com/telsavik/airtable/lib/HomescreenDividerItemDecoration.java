/*
 * Draws a divider under each RecyclerView row whose holder is an ApplicationItemViewHolder.
 * getItemOffsets reserves space below those rows equal to the divider's intrinsic height, and
 * onDraw paints into that gap, so both must use the same check and height.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.component.applicationslist.viewholders.ApplicationItemViewHolder;

/**
 * Custom divider item decoration that just decorates ApplicationItemViewHolder items
 */
public class HomescreenDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public HomescreenDividerItemDecoration(Context context) {
        // The divider comes from the theme's listDivider attribute, so its look and height follow
        // the context's theme.
        int[] attrs = new int[]{android.R.attr.listDivider};

        TypedArray a = context.obtainStyledAttributes(attrs);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isDecorated(view, parent)) {
            // Only the bottom is offset; a 2px divider gives outRect (0, 0, 0, 2).
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    private boolean isDecorated(View view, RecyclerView parent) {
        return parent.getChildViewHolder(view) instanceof ApplicationItemViewHolder;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Dividers span the list inside its horizontal padding; a width of 1080 with 16px padding
        // each side gives left 16 and right 1064.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Only application items get a divider below them
            if (!isDecorated(child, parent)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin places the divider in the reserved gap; a bottom of
            // 200, margin 8 and height 2 give bounds 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
