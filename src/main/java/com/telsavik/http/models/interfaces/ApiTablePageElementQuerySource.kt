/*
 * Serializable query source that names only a table with no query, serialized under the name
 * "table".
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("table")
@Serializable
data class ApiTablePageElementQuerySource(
  override val tableId: TableId,
): ApiPageElementQuerySource
