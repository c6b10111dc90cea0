/*
 * Dagger map-key annotation that files each provided IntentResolver under the IntentKey class it
 * handles, so Navigator can find it by class.
 */
package com.telsavik.airtable.navigation.core

import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class IntentResolverKey(val value: KClass<out IntentKey>)
