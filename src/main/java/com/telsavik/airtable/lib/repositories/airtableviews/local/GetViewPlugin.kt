/*
 * Answers view lookups by reading the current values of CoreViewRepository's flows on each call,
 * so every result is a snapshot and never updates later.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.view

internal class GetViewPlugin(
  private val coreViewRepository: CoreViewRepository,
) : GetViewDelegate {
  override fun getViews(viewIds: List<String>): List<AirtableView> {
    return getViewsByIds(viewIds.map { it.assertModelIdType(ViewId::class.java) })
  }

  override fun getViewsByIds(viewIds: List<ViewId>): List<AirtableView> {
    // Absent ids, and entries with no view, are dropped, so the result keeps input order but can
    // be shorter than the input.
    return viewIds.mapNotNull { viewId ->
      coreViewRepository.viewsById.value[viewId]?.view()
    }
  }

  override fun getView(viewId: ViewId): AirtableView? {
    return coreViewRepository.viewsById.value[viewId]?.view()
  }

  override fun getActiveViewId(): ViewId {
    return coreViewRepository.activeViewId.value
  }

  override fun getActiveView(): AirtableView? {
    // Reads activeViewId first, then looks it up in the current map.
    return coreViewRepository.viewsById.value[coreViewRepository.activeViewId.value]?.view()
  }
}
