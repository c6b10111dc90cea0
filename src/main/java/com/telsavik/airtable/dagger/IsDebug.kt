package com.telsavik.airtable.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dagger Qualifiers
 *
 * Inject Boolean value with:
 *
 * @Inject
 * @IsDebug
 * var isDebug: Boolean = false
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsDebug
