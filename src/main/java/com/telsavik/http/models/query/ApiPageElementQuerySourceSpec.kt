/*
 * Serializable source naming a table and its page-element query.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "query" tags this variant when encoded polymorphically.
 */
@Serializable
@SerialName("query")
data class ApiPageElementQuerySourceSpec(
    override val tableId: TableId,
    val query: ApiPageElementInput.Query,
) : ApiQuerySourceSpec
