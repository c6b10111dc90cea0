/*
 * Describes a query source reached through a foreign table and column, with an optional foreign
 * row, as a kotlinx-serializable ApiQuerySourceSpec.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically as an ApiQuerySourceSpec, this variant is tagged with the serial
 * name foreignKey.
 */
@Serializable
@SerialName("foreignKey")
data class ApiForeignKeyQuerySourceSpec(
  override val tableId: TableId,
  val foreignTableId: TableId,
  val foreignColumnId: ColumnId,
  val foreignRowId: RowId?,
) : ApiQuerySourceSpec
