/*
 * Declares synchronous lookups of views by typed or raw string ids, plus reads of the active view
 * id and the active view.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableView

interface GetViewDelegate {
  fun getView(viewId: ViewId): AirtableView?
  fun getViews(viewIds: List<String>): List<AirtableView>
  fun getViewsByIds(viewIds: List<ViewId>): List<AirtableView>
  fun getActiveViewId(): ViewId
  fun getActiveView(): AirtableView?
}
