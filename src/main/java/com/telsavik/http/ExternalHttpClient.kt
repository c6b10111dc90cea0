package com.telsavik.http

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier annotation for a base Ktor [HttpClient] suitable for making requests outside of Airtable's own servers.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ExternalHttpClient
