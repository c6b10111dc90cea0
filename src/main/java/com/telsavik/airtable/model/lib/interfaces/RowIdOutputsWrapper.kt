/*
 * Serializable wrapper mapping each page element output id to one row id.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class RowIdOutputsWrapper(
  val rowIdOutputs: Map<PageElementOutputId, RowId>,
)
