/*
 * Models an embedded form button as a closed set of three variants, where only CreateRow carries a
 * page id and an enabled flag.
 */
package com.telsavik.airtable.model.lib.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.PageId

sealed interface RowPageElementEmbeddedFormButton {
	data class CreateRow(
		val pageId: PageId,
		val isEnabled: Boolean,
	) : RowPageElementEmbeddedFormButton

	data object UpdateRow : RowPageElementEmbeddedFormButton

	data object Unknown : RowPageElementEmbeddedFormButton
}

/**
 * Returns null for a disabled button, otherwise its page id.
 */
fun RowPageElementEmbeddedFormButton.CreateRow.pageIdIfEnabled(): PageId? {
	return if (isEnabled) {
		pageId
	} else {
		null
	}
}
