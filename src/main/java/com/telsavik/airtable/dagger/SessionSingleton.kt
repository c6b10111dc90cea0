package com.telsavik.airtable.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scopes a single dependency instance to a session
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionSingleton
