package com.telsavik.airtable.dependencytools.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation used for injection of the application's server URL.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ServerUrl
