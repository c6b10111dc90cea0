/*
 * Serializable query source that holds a page element query together with the table id it targets.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.query.ApiPageElementInput
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "query" tags this variant in polymorphic output.
 */
@SerialName("query")
@Serializable
data class ApiQueryPageElementQuerySource(
  val query: ApiPageElementInput.Query,
  override val tableId: TableId,
): ApiPageElementQuerySource
