package com.telsavik.airtable.dependencytools.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * This will be used to signal if a build variant is a debug build.
 * This is distinct from buildflavor.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsDebug
