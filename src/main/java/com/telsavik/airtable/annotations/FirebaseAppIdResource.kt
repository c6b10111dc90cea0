/*
 * Qualifier annotation, recorded in compiled classes but not readable by reflection, separating
 * bindings of one type.
 */
package com.telsavik.airtable.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FirebaseAppIdResource
