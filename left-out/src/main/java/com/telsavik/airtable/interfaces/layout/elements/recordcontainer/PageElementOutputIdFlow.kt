package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a flow of [RecordContainerPageElementConfig] to a flow of its
 * [RecordContainerPageElementConfig.pageElementOutputId].
 */
@get:JvmName("pageElementOutputId")
public val Flow<RecordContainerPageElementConfig>.pageElementOutputId: Flow<PageElementOutputId>
    get() = map { it.pageElementOutputId }
