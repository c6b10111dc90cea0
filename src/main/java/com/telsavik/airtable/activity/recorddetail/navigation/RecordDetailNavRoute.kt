/*
 * Names two navigation routes; the SinglePage pattern carries a {rowId} placeholder.
 */
package com.telsavik.airtable.activity.recorddetail.navigation

sealed class RecordDetailNavRoute(val route: String) {
  object Pager: RecordDetailNavRoute("Pager")

  object SinglePage: RecordDetailNavRoute("SinglePage/{rowId}") {
    const val argRowId = "rowId"
    /**
     * Example: buildId("r1") gives "SinglePage/r1".
     */
    fun buildId(rowId: String) = "SinglePage/$rowId"
  }
}
