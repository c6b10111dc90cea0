/*
 * Turns each feed config into the row id stored under its source row's output id and drops configs
 * with no such entry.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<RowActivityFeedPageElementConfig>.mapToRowIds(): Flow<RowId> =
    mapNotNull {
        it.rowIdOutputs[it.pageElement.sourceRow.outputId]
    }
