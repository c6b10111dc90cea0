/*
 * Provides a Dagger map key that binds entries to a ButtonPageElementAction subclass.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * The key's value is the action's KClass, and Dagger requires runtime retention for this
 * annotation.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ButtonPageElementActionKey(val value: KClass<out ButtonPageElementAction>)
