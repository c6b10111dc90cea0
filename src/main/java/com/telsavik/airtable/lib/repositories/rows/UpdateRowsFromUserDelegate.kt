/*
 * Contract for inserting a row the user created, given its application, row id, table id and cell
 * values keyed by ColumnId, with optional pages context and deeplink that default to null.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement

interface UpdateRowsFromUserDelegate {
    fun addRowFromUser(
        applicationId: ApplicationId,
        rowId: String,
        tableId: String,
        cellValuesByColumnId: Map<ColumnId, JsonElement?>,
        pagesContext: ApiPagesContext? = null,
        pageNavigationDeeplink: ApiPageNavigationDeeplink? = null,
    )
}
