/*
 * Sealed serializable source spec, and every implementing subtype must supply a table id.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiQuerySourceSpec {
    val tableId: TableId
}
