/*
 * Sealed, serializable base for page element query sources; each source exposes its table id.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiPageElementQuerySource {
    val tableId: TableId
}
