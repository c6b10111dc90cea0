/*
 * Forces a view subtree to measure and lay out again; one recursive method marks the views, then
 * asks for a layout pass.
 */
package com.telsavik.airtable.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a view that wraps its content measure itself again after its content changed, such as a
 * flow layout whose items moved between rows.
 */
public final class LayoutWrapContentUpdater {

    private LayoutWrapContentUpdater() {
    }

    /**
     * Requests a new layout of subTreeRoot (and so of its parents); with relayoutAllNodes every
     * descendant is measured again too, not only those whose own content changed.
     */
    public static void wrapContentAgain(View subTreeRoot, boolean relayoutAllNodes) {
        if (subTreeRoot == null) {
            return;
        }
        if (relayoutAllNodes && subTreeRoot instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) subTreeRoot;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View child = group.getChildAt(i);
                // Marks this child alone, so it measures again even when its measure spec is
                // unchanged instead of reusing its cached size.
                child.forceLayout();
                wrapContentAgain(child, true);
            }
        }
        // Called after this view's descendants are marked, at every level of the recursion.
        subTreeRoot.requestLayout();
    }
}
