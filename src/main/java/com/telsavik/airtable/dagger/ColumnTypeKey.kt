/*
 * Declares a Dagger map key annotation whose ColumnType argument becomes the map key when an
 * annotated binding method contributes an entry.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.lib.api.ColumnType

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ColumnTypeKey(val columnType: ColumnType)
