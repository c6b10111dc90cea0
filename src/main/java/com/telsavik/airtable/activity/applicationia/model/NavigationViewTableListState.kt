/*
 * Builds the switcher's table rows from the load state and the currently selected table id.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.model.lib.applicationia.TableMetadata

data class NavigationViewTableListState(
    private val tableViewListResult: TableViewListResult,
    private val selectedTableId: String,
) {
    /**
     * Recomputed on every read. Success maps each table to a row flagged against selectedTableId,
     * and Loading gives an empty list.
     */
    val viewSwitcherTableList: List<NavigationViewTableRowInfo>
        get() = when (val tableViewListResult = tableViewListResult) {
            is TableViewListResult.Success -> {
                tableViewListResult.tableViewList
                    .map { tableMetadata: TableMetadata ->
                        NavigationViewTableRowInfo(
                            selectedTableId,
                            tableMetadata,
                        )
                    }
            }
            else -> emptyList()
        }
}
