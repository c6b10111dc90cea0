package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.lib.api.ColumnType
import dagger.MapKey

/**
 * map key used as keys for our column data provider map
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ColumnDataColumnTypeKey(
    val value: ColumnType,
)
