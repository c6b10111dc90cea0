package com.telsavik.http.models

import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Table schema as sent over the API. Lookups on this type read only the fields it holds.
 */
@Serializable
data class ApiApplicationReadTableSchema(
    /**
     * The id of the table.
     * example: tblVq8oU7DuV55E31
     */
    val id: String,

    /**
     * The name of the table.
     * example: Apartment Units
     */
    val name: String,

    /**
     * The id of the table's primary column.
     * example: fldQOUjgRZ4f1KJXo
     */
    val primaryColumnId: String,

    /**
     * The columns (i.e. fields) owned by this table.
     */
    val columns: List<ApiColumn>,

    /**
     * ApiColumnVisibilityObject objects, which define the overall ordering of the columns.
     */
    val meaningfulColumnOrder: List<ApiColumnVisibilityObject>,

    /**
     * The table's views.
     */
    val views: List<ApiAirtableViewForTableSchema>,

    /**
     * The table's view sections, keyed by view section id.
     */
    val viewSectionsById: Map<String, ApiViewSection>,

    // Optional fields are only written when they hold a value.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val description: ApiOptional<String> = ApiOptional.None,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val rowUnit: ApiOptional<RowUnit> = ApiOptional.None,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val lock: ApiOptional<ApiTableLock> = ApiOptional.None,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val externalTableSyncById: ApiOptional<Map<String, ApiExternalTableSyncInfo>> = ApiOptional.None,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val externalTableSyncTargetConfiguration: ApiOptional<ApiExternalTableSyncTargetConfiguration> = ApiOptional.None,

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val schemaChecksum: ApiOptional<String> = ApiOptional.None,
) {

    /**
     * Linear scan over columns in list order. If two columns share an id, the first one wins; an
     * unknown id returns null.
     */
    fun columnById(columnId: String): ApiColumn? {
        return columns.firstOrNull { it.id == columnId }
    }

    /**
     * True only when some entry of externalTableSyncById has columnId as a key of its
     * columnInfoByExternalFieldId map. When externalTableSyncById is None, or a sync's map is
     * absent, that part counts as empty, so the result is false rather than an error.
     */
    fun isExternallySynced(columnId: String): Boolean {
        // The test is on map keys, not on the map's values.
        return externalTableSyncById.valueOrNull()?.values.orEmpty()
            .any { it.dataSourceConfig.columnInfoByExternalFieldId.valueOrEmpty().keys.contains(columnId) }
    }
}
