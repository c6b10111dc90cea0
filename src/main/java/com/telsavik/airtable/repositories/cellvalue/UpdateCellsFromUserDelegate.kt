/*
 * Declares one operation that applies user-edited cell values to local state for a single
 * application and table.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement

/**
 * The inner map's values may be null per column, so a caller can pass a cleared cell alongside set
 * ones.
 */
interface UpdateCellsFromUserDelegate {

    /**
     * Method for updating the local state of cells after a user edit.
     */
    fun updateCellsFromUser(
        applicationId: ApplicationId,
        tableId: TableId,
        cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>>,
        pagesContext: ApiPagesContext?,
    )

}
