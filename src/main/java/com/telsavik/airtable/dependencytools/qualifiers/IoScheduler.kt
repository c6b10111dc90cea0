package com.telsavik.airtable.dependencytools.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation used for Schedulers#io() in Dagger injection.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler
