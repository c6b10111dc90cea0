/*
 * Common contract for response types, each exposing a requestId.
 */
package com.telsavik.airtable.model.lib.api.response

interface BaseResponse {
	/**
	 * Nullable here, while each implementer shown narrows it to non-null String, as Kotlin allows
	 * for an overridden val.
	 */
	val requestId: String?
}
