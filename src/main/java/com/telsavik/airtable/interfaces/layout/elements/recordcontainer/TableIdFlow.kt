package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.interfaces.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a flow of [Page] to the table id of its published layout's root row container,
 * or null when there is no root row container.
 */
@get:JvmName("tableId")
public val Flow<Page>.tableId: Flow<TableId?>
    get() = map { it.publishedLayout.rootRowContainer?.tableId }
