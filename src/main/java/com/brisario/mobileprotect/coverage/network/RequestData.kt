/*
 * Holds a captured request's URL, method and response content type, and turns them into the
 * context map logged with each URL_ACCESSED event.
 */
package com.brisario.mobileprotect.coverage.network

import com.brisario.mobileprotect.model.EventContext

/**
 * contentType sits in the constructor, so data-class equality used for dedupe counts the same URL
 * and method with another content type as new.
 */
internal data class RequestData(val url: String, val method: String, var contentType: String = "") {
    fun toEventContextMap() : EventContext {
        return EventContext(
            mapOf(
                "url" to url,
                "http_method" to method,
                "response_content_type" to contentType,
            )
        )
    }
}
