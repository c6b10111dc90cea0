/*
 * Serializable filter that holds only an id, with type defaulting to UNKNOWN.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class UnknownFilter(
	override val id: String,
	override val type: FilterExpressionType = FilterExpressionType.UNKNOWN,
) : BaseFilter
