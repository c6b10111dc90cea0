package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.model.lib.api.response.ForeignTableRowsResponse

/**
 * An offset of 0 marks the first page of a request rather than a continuation page.
 */
private fun ForeignTableRowsResponse.isFromFreshRequest(): Boolean = offset == 0
