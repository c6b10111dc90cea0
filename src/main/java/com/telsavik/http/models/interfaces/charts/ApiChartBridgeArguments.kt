/*
 * Defines the serializable argument payload for a chart bridge, built only from
 * kotlinx.serialization data classes with no logic. The top level carries a raw JSON chart
 * definition, size limits and three optional display flags. Data nests a table snapshot, a query's
 * row ids and collaborators keyed by id.
 */
package com.telsavik.http.models.interfaces.charts

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The definition is held as an untyped JsonElement, so its contents are passed along without being
 * decoded into a schema.
 */
@Serializable
data class ApiChartBridgeArguments(
    val data: Data,
    val definition: JsonElement,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    // Optional values are only written when present.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val legendOrientation: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shouldFlipAxes: ApiOptional<Boolean> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shouldSmoothLines: ApiOptional<Boolean> = ApiOptional.None,
) {


    @Serializable
    data class Data(
        val table: Table,
        val query: Query,
        val collaboratorById: Map<String, Collaborator>,
    )

    /**
     * Cell values are nested row id first, then column id, and each value stays raw JSON whatever
     * the column type.
     */
    @Serializable
    data class Table(
        val columnById: Map<ColumnId, Column>,
        val cellValueByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement>>,
    )

    @Serializable
    data class Column(
        val id: ColumnId,
        val typeOptionsWithType: TypeOptionsWithType,
        val name: String,
    )

    /**
     * typeOptions defaults to null, so input that lacks it still decodes.
     */
    @Serializable
    data class TypeOptionsWithType(
        val type: ApiColumnType,
        val typeOptions: ApiColumnTypeOptions? = null,
    )

    /**
     * A List rather than a set, so the serialized row order is kept.
     */
    @Serializable
    data class Query(
        val rowIds: List<RowId>,
    )

    /**
     * Each Collaborator repeats its own id, which is also its key in collaboratorById.
     */
    @Serializable
    data class Collaborator(val id: String, val name: String)
}
