/*
 * Lets an implementer supply a root view so that every compose composition under it can be torn
 * down in one call.
 */
package com.telsavik.airtable.common.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Disposes the compositions of all compose views found in the hierarchy of [parentView].
 */
interface WithComposableChildren {

    fun disposeChildCompositions() {
        parentView.disposeComposeCompositions()
    }

    val parentView: View

    /**
     * Depth-first walk: a compose view is disposed and its children are not visited, and views
     * that are not groups are skipped.
     */
    private fun View.disposeComposeCompositions() {
        if (this is AbstractComposeView) {
            disposeComposition()
        } else {
            (this as? ViewGroup)?.let {
                for (i in 0 until it.childCount) {
                    it.getChildAt(i).disposeComposeCompositions()
                }
            }
        }
    }
}
