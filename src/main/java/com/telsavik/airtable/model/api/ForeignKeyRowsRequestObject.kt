/*
 * Holds the parameters of one foreign-key rows request as an immutable value with a copy-and-edit
 * path: builder() seeds a Builder with every current field, setter calls overwrite the chosen
 * fields, and build() returns a new object while the source stays unchanged.
 */
package com.telsavik.airtable.model.api

data class ForeignKeyRowsRequestObject(
  val searchString: String,
  val appId: String,
  val offset: Int,
  val tableId: String,
  val columnId: String,
  val rowId: String,
) {
  class Builder(original: ForeignKeyRowsRequestObject) {
    private var searchString = original.searchString
    private var appId = original.appId
    private var offset = original.offset
    private var tableId = original.tableId
    private var columnId = original.columnId
    private var rowId = original.rowId

    /**
     * Each setter returns the same Builder through apply, so calls chain, e.g.
     * builder().offset(50).build().
     */
    fun searchString(value: String) = apply { searchString = value }
    fun appId(value: String) = apply { appId = value }
    fun offset(value: Int) = apply { offset = value }
    fun tableId(value: String) = apply { tableId = value }
    fun columnId(value: String) = apply { columnId = value }
    fun rowId(value: String) = apply { rowId = value }

    fun build() = ForeignKeyRowsRequestObject(
      searchString = searchString,
      appId = appId,
      offset = offset,
      tableId = tableId,
      columnId = columnId,
      rowId = rowId,
    )
  }

  fun builder() = Builder(original = this)
}
