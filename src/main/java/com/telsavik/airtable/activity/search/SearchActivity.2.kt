package com.telsavik.airtable.activity.search

import androidx.fragment.app.FragmentTransaction

import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragmentArguments

/**
 * Constructs a new [GalleryViewFragment] with Search Arguments
 */
internal fun newGalleryViewFragmentInstance(metadata: SearchMetadata) =
    GalleryViewFragment.newInstance(
        GalleryViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isFromSearch = true
        )
    )

/**
 * Constructs a new [KanbanViewFragment] with Search Arguments
 */
internal fun newKanbanViewFragmentInstance(metadata: SearchMetadata) =
    KanbanViewFragment.newInstance(
        KanbanViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isFromSearch = true
        )
    )

/**
 * Constructs a new [GridViewFragment] with Search Arguments
 */
internal fun newGridViewFragmentInstance(metadata: SearchMetadata) =
    GridViewFragment.newInstance(
        GridViewFragmentArguments(
            metadata.applicationId,
            metadata.tableId,
            metadata.viewId,
            columnEditingEnabled = false,
            isFromSearch = true
        )
    )

/**
 * Provides animations for this search view
 */
internal fun FragmentTransaction.setSlideWithFadeAnimations() =
    setCustomAnimations(
        R.anim.slide_in_top_with_fade,
        R.anim.slide_out_top_with_fade,
    )

/**
 * Defines whether a search view UI event should result in closing the keyboard
 */
internal fun AirtableViewUiEvent.shouldHideKeyboard() =
    when (this) {
        is AirtableViewUiEvent.ContentScrolled -> true
        else -> false
    }
