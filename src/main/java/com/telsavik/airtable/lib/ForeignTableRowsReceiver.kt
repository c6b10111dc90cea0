/*
 * Callback that receives foreign table rows for the request identified by requestId.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse

interface ForeignTableRowsReceiver {

	fun fulfillTableRowRequest(
		requestId: String,
		foreignTableRowsResponse: ForeignTableRowsResponse
	)
}
