/*
 * Editor text plus selection bounds; defaults to empty text, cursor at 0.
 */
package com.telsavik.airtable.rowactivity

import android.text.Spanned
import android.text.SpannedString

data class EditTextState(
    val text: Spanned = SpannedString(""),
    val selectionStart: Int = 0,
    val selectionEnd: Int = 0,
)
