/*
 * Builds the gallery view's object graph for Dagger, with a grid layout manager and a card adapter
 * sized by one computed column count. The layout manager and adapter are scoped to
 * GalleryViewSingleton, so one instance of each is kept per component. The GalleryView and the
 * column count are built again on each request. Active table, view, mutator and application arrive
 * as Providers, so the adapter reads their current values when it calls get() rather than at
 * construction.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.api.AirtableViewMutator
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import com.telsavik.airtable.common.ui.utils.DipUtils

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Provider

/**
 * Qualifier name that ties the column count binding to both of its consumers below.
 */
private const val COLUMN_COUNT = "ColumnCount"

@Module
class GalleryModule {

    @Provides
    fun provideGalleryView(
        context: Context,
        activeViewProvider: Provider<AirtableView>,
        galleryViewAdapter: GalleryViewAdapter,
        layoutAdapter: RecyclerView.LayoutManager,
    ) = GalleryView(
        context = context,
        activeViewProvider = activeViewProvider,
        galleryViewAdapter = galleryViewAdapter,
        layoutAdapter = layoutAdapter,
    )

    @GalleryViewSingleton
    @Provides
    fun provideLayoutManager(
        context: Context,
        @Named(COLUMN_COUNT) columnCount: Int,
    ): RecyclerView.LayoutManager {
        // The column count becomes the grid's span count, so the 1080 px example yields a
        // three-span grid.
        return GridLayoutManager(context, columnCount)
    }

    /**
     * Receives the same named column count as the layout manager, so both agree on how many
     * columns the grid has.
     */
    @GalleryViewSingleton
    @Provides
    fun provideGalleryViewAdapter(
        context: Context,
        @Named(COLUMN_COUNT) columnCount: Int,
        tableDataManagerProvider: Provider<TableDataManager>,
        activeTableProvider: Provider<Table?>,
        activeViewProvider: Provider<AirtableView?>,
        activeViewMutatorProvider: Provider<AirtableViewMutator?>,
        activeApplicationProvider: Provider<Application?>,
    ) = GalleryViewAdapter(
        context = context,
        columnCount = columnCount,
        tableDataManagerProvider = tableDataManagerProvider,
        activeViewProvider = activeViewProvider,
        activeViewMutatorProvider = activeViewMutatorProvider,
        activeTableProvider = activeTableProvider,
        activeApplicationProvider = activeApplicationProvider,
    )

    @Provides
    @Named(COLUMN_COUNT)
    fun provideColumnCount(context: Context): Int {
        // Integer division floors the result, so cards are never narrower than the minimum width:
        // a 1080 px screen with a 320 px minimum gives 3 columns. A screen narrower than one
        // minimum card still gets 1 column.
        return (DipUtils.getScreenWidthPixels(context) / context.resources.getDimensionPixelSize(
            R.dimen.gallery_view_minimum_card_width
        )).coerceAtLeast(1)
    }
}
