/*
 * An item decoration that gives every RecyclerView item a right gap and every item except the last
 * a bottom gap.
 */
package com.telsavik.airtable.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalPaddingPx;
    private final int mVerticalPaddingPx;

    public FlowLayoutDividerItemDecoration(int horizontalPaddingPx, int verticalPaddingPx) {
        mHorizontalPaddingPx = horizontalPaddingPx;
        mVerticalPaddingPx = verticalPaddingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = mHorizontalPaddingPx;
        // Skip margin on last element
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = mVerticalPaddingPx;
        }
    }

}
