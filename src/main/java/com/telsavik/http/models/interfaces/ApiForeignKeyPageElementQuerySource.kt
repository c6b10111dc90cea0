/*
 * A serializable query source that pairs a table with a foreign column and a page-element row
 * input.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.query.ApiPageElementInput
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, "foreignKey" is the type tag written and read.
 */
@Serializable
@SerialName("foreignKey")
data class ApiForeignKeyPageElementQuerySource(
    val foreignColumnId: ColumnId,
    val foreignRow: ApiPageElementInput.Row,
    override val tableId: TableId,
) : ApiPageElementQuerySource
