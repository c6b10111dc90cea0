/*
 * Dagger qualifier with binary retention, separating one binding from others of its type.
 */
package com.telsavik.http.realtime

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PageLoadId
