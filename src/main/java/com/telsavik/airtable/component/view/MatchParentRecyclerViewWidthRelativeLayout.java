/*
 * Measures this layout to the exact width of its nearest enclosing RecyclerView, so the row spans
 * the list's full width whatever width spec it receives. Height measuring is unchanged, and
 * outside any RecyclerView the layout measures normally.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public class MatchParentRecyclerViewWidthRelativeLayout extends RelativeLayout {

    public MatchParentRecyclerViewWidthRelativeLayout(Context context) {
        super(context);
    }

    public MatchParentRecyclerViewWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchParentRecyclerViewWidthRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // take the exact width of the nearest enclosing RecyclerView
        ViewParent parent = getParent();
        // Walks up the parent chain to the first RecyclerView; the loop ends at a parent that is
        // not a View, such as the view root.
        while (parent instanceof View) {
            if (parent instanceof RecyclerView) {
                // Uses the RecyclerView's most recent measured width as an exact spec and passes
                // the height spec through unchanged.
                int widthSpec = MeasureSpec.makeMeasureSpec(((View) parent).getMeasuredWidth(), MeasureSpec.EXACTLY);
                super.onMeasure(widthSpec, heightMeasureSpec);
                return;
            }
            parent = parent.getParent();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
