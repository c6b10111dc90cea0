/*
 * Gives bottom-sheet editors one way to ask their host to close.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

interface ModalBottomSheetEditorCallbacks {
    fun dismissBottomSheet()
}
