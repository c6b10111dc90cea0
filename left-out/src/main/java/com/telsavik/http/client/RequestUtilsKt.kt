/*
 * Small builders for header and parameter maps; commonHeaders joins the application-id header with
 * the pages-context header, which adds nothing when the context is null.
 */
package com.telsavik.http.client

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.http.models.interfaces.ApiPagesContext

//region Parameter/Header Utils
fun applicationIdHeader(applicationId: String)
    = mapOf("X-Airtable-Application-Id" to applicationId)

fun pagesContextHeader(pagesContext: ApiPagesContext?): Map<String, String>
    = pagesContext?.let { mapOf("x-airtable-pages-context" to it.headerValue()) } ?: emptyMap()

/**
 * generateRequestId runs on every call, so each returned map carries its own id value.
 */
fun generatedRequestIdParameter(): Map<String, String>
    = mapOf("requestId" to AirtableElementUtils.generateRequestId())
//endregion Parameter/Header Utils

fun commonHeaders(applicationId: String, pagesContext: ApiPagesContext?): Map<String, String>
= applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
