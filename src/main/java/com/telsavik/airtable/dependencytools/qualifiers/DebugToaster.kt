package com.telsavik.airtable.dependencytools.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Allows us to differentiate between the 2 toasters that we provide
 * - the normal toaster -> used for feature.
 * - the debug toaster -> used for debugging and investigations
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugToaster
