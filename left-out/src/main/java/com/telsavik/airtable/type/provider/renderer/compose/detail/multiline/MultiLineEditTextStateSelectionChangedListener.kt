/*
 * Turns selection changes on the SyncedEditText into state updates: a plain cursor reports its
 * offset, a range reports -1, and the pixel bounds of the cursor's line are read from the layout.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import com.telsavik.airtable.component.view.EditTextSelectionChangedListener
import com.telsavik.airtable.component.view.SyncedEditText

internal class MultiLineEditTextStateSelectionChangedListener(
    val syncedEditText: SyncedEditText,
    val state: MultiLineEditTextState
) : EditTextSelectionChangedListener {
    override fun onSelectionChanged(start: Int, end: Int) {
        // Only a plain cursor (no range selected) yields a cursor position
        val selectionIsCursor = start == end
        val cursorPosition = if (selectionIsCursor) {
            end
        } else {
            -1
        }
        // Runs later on the view's thread, so the bounds arrive after textCursorPosition is set
        // below; with no layout yet they fall back to 0..0.
        syncedEditText.post {
            state.currentlySelectedLineVerticalBounds =
                syncedEditText.layout?.let { layout ->
                    layout.getLineForOffset(cursorPosition).let {
                        layout.getLineTop(it)..layout.getLineBottom(it)
                    }
                } ?: (0..0)
        }
        state.textCursorPosition = cursorPosition
    }
}
