package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a flow of [RecordContainerPageElementConfig] to a flow of its [RecordContainerPageElementConfig.pageId].
 */
@get:JvmName("pageId")
public val Flow<RecordContainerPageElementConfig>.pageId: Flow<PageId>
    get() = map { it.pageId }
