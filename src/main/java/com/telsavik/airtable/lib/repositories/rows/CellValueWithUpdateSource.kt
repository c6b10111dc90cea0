package com.telsavik.airtable.lib.repositories.rows

import kotlinx.serialization.json.JsonElement

data class CellValueWithUpdateSource(
    val value: JsonElement? = null,
    val source: Source = Source.UNSET,
) {
    enum class Source {
        SERVER_UPDATE,
        LOCAL_CELL_EDIT,
        UNSET
    }

    fun isSourceUnset() = source == Source.UNSET

    /**
     * Server updates always apply; a local edit applies only when no initial value was set yet.
     */
    fun shouldSetCellValue(hasSetInitialCellValue: Boolean): Boolean {
        return source == Source.SERVER_UPDATE ||
            (!hasSetInitialCellValue && source == Source.LOCAL_CELL_EDIT)
    }
}
