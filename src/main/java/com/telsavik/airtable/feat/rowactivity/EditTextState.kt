package com.telsavik.airtable.feat.rowactivity

import android.text.Spanned
import android.text.SpannedString

// Text and selection of an edit field
internal data class EditTextState(
	val text: Spanned = SpannedString(""),
	val selectionStart: Int = 0,
	val selectionEnd: Int = 0,
)
