/*
 * Serializable payload carrying an ordered list of ViewId values for a view section.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewSectionUpdateViewOrder(
  val viewOrder: List<ViewId>,
)
