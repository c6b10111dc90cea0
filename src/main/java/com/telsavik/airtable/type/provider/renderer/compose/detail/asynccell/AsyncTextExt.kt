/*
 * Converts an API AsyncText into AsyncCellMetaData, mapping each attribution to the app model.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.AsyncText

/**
 * A null doesNeedRegeneration becomes false; other fields pass through.
 */
fun AsyncText.toAsyncCellMetaData() = AsyncCellMetaData(
    attribution = attribution?.map { toAppModel(it) },
    doesNeedRegeneration = doesNeedRegeneration ?: false,
    errorType = errorType,
    erroredColumnIds = erroredColumnIds,
    state = state

)
