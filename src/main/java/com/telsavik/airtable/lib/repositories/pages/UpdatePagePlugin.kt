/*
 * Applies page edits to the shared pagesById state of CorePageRepository, wrapping each string id
 * in PageId. Metadata edits read, copy and rewrite the map inside pagesById.update, whose function
 * may rerun if another writer changes the state at the same time. Layout and hidden-section edits
 * instead go through corePageRepository.updatePage with a function of the existing page. Pages are
 * rebuilt with copy, so each edit stores a new page object.
 */
package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.model.lib.interfaces.ParentedPage
import com.telsavik.airtable.model.lib.interfaces.UnparentedPage
import kotlinx.coroutines.flow.update

class UpdatePagePlugin(
	private val corePageRepository: CorePageRepository,
) : UpdatePageDelegate {

	override fun addPage(pageId: String, page: Page) {
		corePageRepository.pagesById.update {
			// An id already in the map is overwritten by the new page.
			it + (PageId(pageId) to page)
		}
	}

	override fun removePage(pageId: String) {
		corePageRepository.pagesById.update {
			// Removing an absent id leaves the map's contents unchanged.
			it - PageId(pageId)
		}
	}

	override fun updatePageName(pageId: String, newName: String) {
		corePageRepository.pagesById.update {
			// update is inline, so this return exits updatePageName itself, and a missing page
			// means nothing is written.
			val page = it[PageId(pageId)] ?: return
			// Only Entry metadata is edited; any other metadata kind makes the call a no-op.
			val currentMetadata = page.metadata as? PageMetadata.Entry ?: return
			val newMetadata = currentMetadata.copy(name = newName)
			// copy is called on each concrete subtype, so the rebuilt page keeps its original
			// kind.
			val newPage = when (page) {
				is UnparentedPage -> page.copy(metadata = newMetadata)
				is ParentedPage -> page.copy(metadata = newMetadata)
			}
			it + (PageId(pageId) to newPage)
		}
	}

	override fun updatePageLayout(pageId: String, pageLayout: PageLayout) {
		corePageRepository.updatePage(PageId(pageId)) { existingPage: Page ->
			when (existingPage) {
				is ParentedPage -> existingPage.copy(
					publishedLayout = pageLayout,
				)
				is UnparentedPage -> existingPage.copy(
					publishedLayout = pageLayout,
				)
			}
		}
	}

	/**
	 * The function sees the currently stored publishedLayout, so a caller can build the new layout
	 * from it.
	 */
	override fun updatePageLayout(pageId: String, update: (PageLayout) -> PageLayout) {
		corePageRepository.updatePage(PageId(pageId)) { existingPage: Page ->
			when (existingPage) {
				is ParentedPage -> existingPage.copy(
					publishedLayout = update(existingPage.publishedLayout),
				)
				is UnparentedPage -> existingPage.copy(
					publishedLayout = update(existingPage.publishedLayout),
				)
			}
		}
	}

	override fun updatePageIndex(pageId: String, newIndex: String) {
		corePageRepository.pagesById.update {
			// Same guards as updatePageName: a missing page or non-Entry metadata returns without
			// writing.
			val page = it[PageId(pageId)] ?: return
			val currentMetadata = page.metadata as? PageMetadata.Entry ?: return
			val newMetadata = currentMetadata.copy(index = newIndex)
			val newPage = when (page) {
				is UnparentedPage -> page.copy(metadata = newMetadata)
				is ParentedPage -> page.copy(metadata = newMetadata)
			}
			it + (PageId(pageId) to newPage)
		}
	}

	override fun updateIsHiddenFromNavigation(pageId: String, isHiddenFromNavigation: Boolean) {
		corePageRepository.pagesById.update {
			val page = it[PageId(pageId)] ?: return
			val currentMetadata = page.metadata as? PageMetadata.Entry ?: return
			val newMetadata = currentMetadata.copy(isHiddenFromNavigation = isHiddenFromNavigation)
			val newPage = when (page) {
				is UnparentedPage -> page.copy(metadata = newMetadata)
				is ParentedPage -> page.copy(metadata = newMetadata)
			}
			it + (PageId(pageId) to newPage)
		}
	}

	override fun updateHiddenLockedSections(
		pageId: String,
		hiddenLockedSections: List<LayoutNodeId.PageElementId>,
	) {
		// Unlike the name, index and navigation edits, every metadata kind here receives the new
		// hiddenLockedSections list.
		corePageRepository.updatePage(PageId(pageId)) { existingPage ->
			val newMetadata = when (val metadata = existingPage.metadata) {
				is PageMetadata.Row -> metadata.copy(hiddenLockedSections = hiddenLockedSections)
				is PageMetadata.Entry -> metadata.copy(hiddenLockedSections = hiddenLockedSections)
				is PageMetadata.Unknown -> metadata.copy(hiddenLockedSections = hiddenLockedSections)
			}
			when (existingPage) {
				is ParentedPage -> existingPage.copy(metadata = newMetadata)
				is UnparentedPage -> existingPage.copy(metadata = newMetadata)
			}
		}
	}
}
