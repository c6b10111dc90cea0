package com.telsavik.airtable.model.lib.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.PageId

/**
 * Button shown on an embedded form; only CreateRow carries a target page and an enabled flag.
 */
sealed interface RowPageElementEmbeddedFormButton {
	data class CreateRow(
		val pageId: PageId,
		val isEnabled: Boolean,
	) : RowPageElementEmbeddedFormButton

	data object UpdateRow : RowPageElementEmbeddedFormButton

	data object Unknown : RowPageElementEmbeddedFormButton
}
