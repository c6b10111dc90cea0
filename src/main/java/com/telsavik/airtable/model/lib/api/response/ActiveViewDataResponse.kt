/*
 * Pairs the active view's data with the requestId that every BaseResponse carries.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.api.AirtableViewResponse

data class ActiveViewDataResponse(
	val viewData: AirtableViewResponse,
	override val requestId: String,
) : BaseResponse
