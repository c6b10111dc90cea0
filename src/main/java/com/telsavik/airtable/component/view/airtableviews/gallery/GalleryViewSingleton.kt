/*
 * Dagger scope that keeps one instance per GalleryViewComponent of each binding annotated with it.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GalleryViewSingleton
