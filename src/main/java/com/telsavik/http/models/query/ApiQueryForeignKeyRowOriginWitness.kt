/*
 * Records that a query row came from following a foreign key to a foreign table, column and row,
 * optionally nesting that foreign row's own origin witness so origins can chain.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "foreignKey" is the discriminator when serialized as an ApiQueryRowOriginWitness;
 * foreignRowOriginWitness defaults to None, so input may omit it.
 */
@SerialName("foreignKey")
@Serializable
public data class ApiQueryForeignKeyRowOriginWitness(
  val foreignTableId: TableId,
  val foreignColumnId: ColumnId,
  val foreignRowId: RowId,
  val foreignRowOriginWitness: ApiOptional<ApiQueryRowOriginWitness> = ApiOptional.None,
) : ApiQueryRowOriginWitness
