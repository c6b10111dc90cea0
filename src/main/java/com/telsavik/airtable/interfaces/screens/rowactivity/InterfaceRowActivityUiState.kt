/*
 * Holds the values the row activity screen needs: the row and its table, the comment flag, the
 * page context and deep link. The view model rebuilds it whenever any input stream emits.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext

data class InterfaceRowActivityUiState(
    val tableId: TableId,
    val rowId: RowId,
    val hasCommentPermission: Boolean,
    val pagesContext: ApiPagesContext,
    val pageNavigationDeepLink: ApiPageNavigationDeeplink,
    val columnIdsToLimitActivityFeedTo: List<ColumnId>?,
)
