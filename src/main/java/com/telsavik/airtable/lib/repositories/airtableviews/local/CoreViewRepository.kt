/*
 * Declares in-memory view state as two mutable state flows, one holding views keyed by id and one
 * holding the active view id, with an update method and an active-view stream.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AbstractAirtableView
import com.telsavik.airtable.model.lib.api.AirtableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A repository holding the in-memory view state.
 */
interface CoreViewRepository {
  val viewsById: MutableStateFlow<Map<ViewId, AbstractAirtableView>>
  val activeViewId: MutableStateFlow<ViewId>

  /**
   * The callback receives the stored view as an AirtableView and returns the entry that replaces
   * it.
   */
  fun updateExistingView(
    viewId: ViewId,
    updateView: (AirtableView) -> AbstractAirtableView,
  )

  fun streamActiveView() : Flow<AirtableView?>
}
