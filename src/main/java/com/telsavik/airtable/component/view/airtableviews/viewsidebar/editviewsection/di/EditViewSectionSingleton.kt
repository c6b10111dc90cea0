/*
 * Dagger scope annotation; bindings marked with it live once per component instance carrying the
 * same scope.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EditViewSectionSingleton
