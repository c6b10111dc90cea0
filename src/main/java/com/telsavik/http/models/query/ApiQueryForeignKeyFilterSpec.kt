/*
 * Serialized under the type name "foreignKey", this filter spec pairs a foreign table and a source
 * column with an optional nested filter that defaults to null.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("foreignKey")
data class ApiQueryForeignKeyFilterSpec(
    val foreignTableId: TableId,
    val sourceColumnId: ColumnId,
    val foreignTableFilter: ApiQueryFilterSpec? = null,
) : ApiQueryFilterSpec
