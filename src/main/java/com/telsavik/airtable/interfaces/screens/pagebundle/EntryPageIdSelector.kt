package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageMetadata

/**
 * Selects the [PageId] of a page entry, used as the key of its list item.
 */
private class EntryPageIdSelector : (PageMetadata.Entry) -> PageId {
	/**
	 * Page ids must be unique within the list, since they serve as item keys.
	 */
	override fun invoke(entry: PageMetadata.Entry): PageId = entry.id
}
