/*
 * Copies the editor's Editable into MultiLineEditTextState.editableText after every change, where
 * filteredCollaborators reads it; the other two callbacks do nothing.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import android.text.Editable
import android.text.TextWatcher

internal class EditableTextWatcher(val state: MultiLineEditTextState) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        state.editableText = editable
    }
}
