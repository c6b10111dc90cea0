/*
 * Builds the rows a view shows for one application, following the order of the view's
 * visibleRowIds and reading each row from the given map.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.AirtableView

fun streamVisibleRows(applicationId: ApplicationId, rows: Map<RowKey, AbstractRow>, view: AirtableView) =
    buildList {
        // A null visibleRowIds yields an empty list, and ids with no map entry or a null rowOrNull
        // are skipped, so the result can be shorter than the view's id list.
        view.visibleRowIds?.forEach { visibleRowId ->
            val rowId = if (visibleRowId.isNotEmpty()) {
                // Non-empty ids are converted to RowId through assertModelIdType before the key is
                // built.
                assertModelIdType<RowId>(visibleRowId)
            } else {
                // An empty visible row id falls back to a freshly created row id.
                AirtableModelId.create(RowId::class.java)
            }

            // A freshly created fallback id is looked up like any other, so it only adds a row if
            // the map already holds that key.
            rows[
                RowKey(
                    applicationId = applicationId,
                    rowId = rowId
                )
            ]?.rowOrNull?.let { rowSnapshot ->
                add(rowSnapshot)
            }
        }
    }
