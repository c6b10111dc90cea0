package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement

/**
 * Adds or removes one JSON item in an array-valued cell, addressed by application, table, row and
 * column IDs.
 */
interface ArrayTypeDataUpdateDelegate {
  /**
   * Returns nothing, so the caller gets no result; use the suspend variant to learn whether the
   * change succeeded.
   */
  fun addItemToArrayTypeCellAsync(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    item: JsonElement,
    pagesContext: ApiPagesContext? = null,
  )

  suspend fun addItemToArrayTypeCell(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    item: JsonElement,
    pagesContext: ApiPagesContext? = null,
  ): Boolean

  /**
   * Unlike the add variant, pagesContext has no default and comes before item, so positional
   * callers must keep this order.
   */
  fun removeItemFromArrayTypeCellAsync(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    pagesContext: ApiPagesContext?,
    item: JsonElement
  )

  suspend fun removeItemFromArrayTypeCell(
    applicationId: String,
    tableId: String,
    rowId: String,
    columnId: String,
    item: JsonElement,
    pagesContext: ApiPagesContext?,
  ): Boolean
}
