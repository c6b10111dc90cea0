/*
 * Builds composable content for one page entry inside an animated visibility scope, drawing a
 * PageEntryRow whose clicks open the page under its bundle's id.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageMetadata

private fun pageEntryAnimatedContent(
	state: InterfaceNavigationScreenState.Loaded,
	pageMetadata: PageMetadata.Entry,
	openPage: (PageBundleId, PageId) -> Unit,
	pageBundleRowState: PageBundleRowState
): @Composable AnimatedVisibilityScope.() -> Unit = {
	val available = state.pageIsAvailableById[pageMetadata.id] ?: false
	val entry = pageMetadata

	val onPageClick = remember<(PageId) -> Unit>(openPage, pageBundleRowState) {
		{ pageId -> openPage(pageBundleRowState.id, pageId) }
	}

	PageEntryRow(
		available = available,
		entry = entry,
		onPageClick = onPageClick
	)
}
