/*
 * Declares the page edits a caller can apply by string page id: add, remove, rename, and change
 * layout, index, navigation visibility or hidden locked sections.
 */
package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageLayout

interface UpdatePageDelegate {

	fun addPage(pageId: String, page: Page)

	fun removePage(pageId: String)

	fun updatePageName(pageId: String, newName: String)

	fun updatePageLayout(pageId: String, pageLayout: PageLayout)

	/**
	 * The function receives the stored layout, so the new layout is derived from it rather than
	 * passed whole.
	 */
	fun updatePageLayout(pageId: String, update: (PageLayout) -> PageLayout)

	fun updatePageIndex(pageId: String, newIndex: String)

	fun updateIsHiddenFromNavigation(pageId: String, isHiddenFromNavigation: Boolean)

	fun updateHiddenLockedSections(
		pageId: String,
		hiddenLockedSections: List<LayoutNodeId.PageElementId>,
	)
}
