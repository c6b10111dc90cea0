/*
 * Declares add and remove operations on a list-valued cell, addressed by application, table, row
 * and column IDs, each in a variant that returns nothing and a suspending variant that returns a
 * Boolean. The extension functions below convert a nullable string into a JSON element and forward
 * it to the non-suspending variants.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

interface ArrayTypeDataUpdateDelegate {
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
   * Unlike the add variant, pagesContext comes before item here and has no default, so callers
   * must always pass it.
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

/**
 * JsonPrimitive turns a null value into JsonNull, so a null string is still forwarded as an item.
 */
fun ArrayTypeDataUpdateDelegate.addItemToArrayTypeCellAsync(
  applicationId: String,
  tableId: String,
  rowId: String,
  columnId: String,
  pagesContext: ApiPagesContext?,
  value: String?,
) {
  addItemToArrayTypeCellAsync(
    applicationId,
    tableId,
    rowId,
    columnId,
    item = JsonPrimitive(value),
    pagesContext = pagesContext,
  )
}

fun ArrayTypeDataUpdateDelegate.removeItemFromArrayTypeCellAsync(
  applicationId: String,
  tableId: String,
  rowId: String,
  columnId: String,
  pagesContext: ApiPagesContext?,
  value: String?,
) {
  // Passes pagesContext by position, in the slot before item.
  removeItemFromArrayTypeCellAsync(
    applicationId,
    tableId,
    rowId,
    columnId,
    pagesContext,
    item = JsonPrimitive(value)
  )
}
