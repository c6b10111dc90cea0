/*
 * Unscoped view-level graph built from an Android Context and a ModelProvider; it hands out the
 * Context and GalleryViewComponent, resolving their needs from LoggedInModule and whatever
 * ModelProvider exposes.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryViewComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [LoggedInModule::class],
    dependencies = [ModelProvider::class],
)
interface LoggedInViewComponent {
    fun context(): Context
    fun galleryViewComponent(): GalleryViewComponent

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder
        fun modelProvider(modelProvider: ModelProvider): Builder
        fun build(): LoggedInViewComponent
    }
}
