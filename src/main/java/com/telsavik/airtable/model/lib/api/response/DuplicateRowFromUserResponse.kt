/*
 * Pairs a request id with the resulting row's id.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.core.lib.basevalues.RowId

data class DuplicateRowFromUserResponse(
    override val requestId: String,
    val rowId: RowId,
) : BaseResponse
