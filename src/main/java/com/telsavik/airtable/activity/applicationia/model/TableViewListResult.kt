/*
 * Load state of the table list: Loading until Success carries the tables' metadata.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.model.lib.applicationia.TableMetadata

sealed class TableViewListResult {
    object Loading: TableViewListResult()
    data class Success(val tableViewList: List<TableMetadata>): TableViewListResult()
}
