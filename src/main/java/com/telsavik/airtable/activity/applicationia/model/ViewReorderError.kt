/*
 * Sealed error types for a failed view reorder, each carrying the row list it was computed from.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.activity.applicationia.ui.ViewListViewModel
import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Extending Throwable lets these values be thrown or wrapped as ordinary exceptions.
 */
sealed class ViewReorderError(open val sourceRecyclerViewList: List<ViewListViewModel>) : Throwable() {

  data class ViewNotFound(override val sourceRecyclerViewList: List<ViewListViewModel>, val newProposedViewPosition: Int) : ViewReorderError(sourceRecyclerViewList)
  data class SectionHeaderNotFoundForViewMove(override val sourceRecyclerViewList: List<ViewListViewModel>, val newProposedParentViewSectionPosition: Int, val viewIdToMove: ViewId) : ViewReorderError(sourceRecyclerViewList)
}
