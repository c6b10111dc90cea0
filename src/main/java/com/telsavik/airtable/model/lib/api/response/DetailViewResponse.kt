/*
 * Carries a collection of table ids along with its requestId.
 */
package com.telsavik.airtable.model.lib.api.response

data class DetailViewResponse(
	override val requestId: String,
	val tableIds: Collection<String>
) : BaseResponse
