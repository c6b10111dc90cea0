@file:JvmName("ArrayTypeDataUpdateDelegateKt")

package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonPrimitive

/**
 * Wraps the string as a JsonPrimitive; a null value becomes JSON null, not an absent item.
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
  // Positional pagesContext matches the interface order, which puts pagesContext before item here.
  removeItemFromArrayTypeCellAsync(
    applicationId,
    tableId,
    rowId,
    columnId,
    pagesContext,
    item = JsonPrimitive(value)
  )
}
