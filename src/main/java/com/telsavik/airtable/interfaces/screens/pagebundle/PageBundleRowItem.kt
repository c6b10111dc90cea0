/*
 * Builds the lazy-list item content for one page bundle, drawing a PageBundleRow from its row
 * state with the given toggle callback.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telsavik.airtable.core.lib.basevalues.PageBundleId

private fun pageBundleRowItem(
	pageBundleRowState: PageBundleRowState,
	togglePageBundle: (PageBundleId) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
	PageBundleRow(
		state = pageBundleRowState,
		togglePageBundle = togglePageBundle
	)
}
