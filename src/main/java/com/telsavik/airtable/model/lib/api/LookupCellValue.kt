/*
 * Holds lookup cell data decoded with kotlinx.serialization: each variant maps foreign row ids to
 * values and keeps a separate list of ids for ordering, and only the value type differs.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class LookupCellValue {
    @Serializable
    class BaseLookupCellValue {
        /**
         * Values stay as raw JSON, so callers decode them by field type.
         */
        var valuesByForeignRowId: Map<String, JsonElement>? = null
        /**
         * The null defaults make these keys optional, so decoding succeeds when they are absent.
         */
        var foreignRowIdOrder: List<String>? = null
    }

    @Serializable
    class MultipleAttachmentLookupCellValue {
        var valuesByForeignRowId: Map<String, List<Attachment>>? = null
        var foreignRowIdOrder: List<String>? = null
    }

    @Serializable
    class ForeignKeyLookupCellValue {
        var valuesByForeignRowId: Map<String, List<ForeignRecord>>? = null
        var foreignRowIdOrder: List<String>? = null
    }
}
