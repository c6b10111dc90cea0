package com.telsavik.airtable.activity

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
     * Maps the table to a set holding its view when both ids are set, and returns an empty map otherwise.
     */
    internal fun realtimeTableViews(tableId: String, viewId: String): Map<TableId, Set<ViewId>> =
        if (tableId.isNotEmpty() && viewId.isNotEmpty()) {
            // For example, "tbl1" and "viw1" give {TableId("tbl1") to {ViewId("viw1")}}. An empty
            // id on either side gives no entry.
            mapOf(TableId(tableId) to setOf(ViewId(viewId)))
        } else emptyMap()
