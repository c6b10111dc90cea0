/*
 * Dagger subcomponent, scoped to GalleryViewSingleton, that builds a GalleryView from
 * GalleryModule's bindings.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import dagger.Subcomponent

@GalleryViewSingleton
@Subcomponent(modules = [GalleryModule::class])
interface GalleryViewComponent {

    fun galleryView(): GalleryView

}
