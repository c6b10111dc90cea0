package com.telsavik.airtable.dependencytools.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation used for injection of the version of Hyperbase code the app is built with.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HyperbaseCodeVersion
