/*
 * Builds the header and query-parameter maps that request code joins with "+": an application id
 * header, an optional pages-context header and a fresh requestId parameter.
 */
package com.telsavik.http.lib.client

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.interfaces.ApiPagesContext

fun applicationIdHeader(applicationId: String): Map<String, String> = mapOf("X-Airtable-Application-Id" to applicationId)

fun applicationIdHeader(applicationId: ApplicationId): Map<String, String> = applicationIdHeader(applicationId.stringValue)

/**
 * With a null context the result is an empty map, so adding it to other headers changes nothing.
 */
fun pagesContextHeader(pagesContext: ApiPagesContext? = null): Map<String, String> =
	pagesContext?.let { mapOf("x-airtable-pages-context" to pagesContext.headerValue()) }.orEmpty()

fun generatedRequestIdParameter() = mapOf("requestId" to AirtableElementUtils.generateRequestId())

fun commonHeaders(applicationId: String, pagesContext: ApiPagesContext? = null) =
	applicationIdHeader(applicationId) + pagesContextHeader(pagesContext)
