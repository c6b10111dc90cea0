/*
 * Holds one request's foreign records; the list may be null, but the request id may not.
 */
package com.telsavik.airtable.model.lib.api.response

import com.telsavik.airtable.model.lib.api.ForeignRecord

data class ForeignRecordsResponse(
    override val requestId: String,
    val foreignRecords: List<ForeignRecord>?
) : BaseResponse
