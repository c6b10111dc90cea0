/*
 * Immutable pager state that defaults to no pages and no pending table to navigate to.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.core.lib.basevalues.TableId

data class TableViewSwitcherViewPagerState(
    val pageMetadataList: List<TableViewSwitcherPageMetadata> = emptyList(),
    val tableIdToNavigateTo: TableId? = null
)
