package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a flow of [RecordContainerPageElementConfig] to a flow of its
 * [RecordContainerPageElementConfig.applicationId].
 */
@get:JvmName("applicationId")
public val Flow<RecordContainerPageElementConfig>.applicationId: Flow<ApplicationId>
    get() = map { it.applicationId }
