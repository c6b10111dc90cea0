/*
 * Qualifier that marks the Main.immediate dispatcher binding for injection.
 */
package com.telsavik.airtable.libcouroutine

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
