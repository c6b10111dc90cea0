/*
 * Serializable input that pairs a page element output id with a table id and holds no logic.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowPageElementInput(
  val outputId: PageElementOutputId,
  val tableId: TableId,
)
