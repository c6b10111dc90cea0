/*
 * Names one view of a table as a query source, keeping both the table id and the view id, under
 * the serial name "view".
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("view")
data class ApiViewQuerySourceSpec(
  override val tableId: TableId,
  val viewId: ViewId,
) : ApiQuerySourceSpec
