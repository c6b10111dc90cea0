/*
 * Names a whole table as a query source, by its table id alone, under the serial name "table".
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("table")
data class ApiTableQuerySourceSpec(
  override val tableId: TableId,
) : ApiQuerySourceSpec
