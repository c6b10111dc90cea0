/*
 * Carries a loaded table for one request, with an optional blanket and transaction number.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Table

/**
 * Only the table itself is required; either of the other two may be null.
 */
data class LoadTableResponse(
	override val requestId: String,
	val tableData: Table,
	val appBlanket: AppBlanket?,
	val transactionNumber: Long?,
) : BaseResponse
