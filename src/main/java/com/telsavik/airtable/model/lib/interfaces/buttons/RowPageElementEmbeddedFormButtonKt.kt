@file:JvmName("RowPageElementEmbeddedFormButtonKt")

package com.telsavik.airtable.model.lib.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.PageId

/**
 * Returns pageId only when the button is enabled, otherwise null, so callers get no target.
 */
fun RowPageElementEmbeddedFormButton.CreateRow.pageIdIfEnabled(): PageId? {
	return if (isEnabled) {
		pageId
	} else {
		null
	}
}
