package com.telsavik.airtable.activity.search

import androidx.fragment.app.FragmentTransaction

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragment
import com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment
import com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragmentArguments
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragment
import com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanViewFragmentArguments

/**
 * Constructs a new [GalleryViewFragment] with Search Arguments
 */
private fun newGalleryViewFragmentInstance(metadata: SearchMetadata) =
    (GalleryViewFragment as FragmentCompanionWithArguments<*, *>).newInstance(
        GalleryViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isForSearch = true
        )
    ) as GalleryViewFragment

/**
 * Constructs a new [KanbanViewFragment] with Search Arguments
 */
private fun newKanbanViewFragmentInstance(metadata: SearchMetadata) =
    (KanbanViewFragment as FragmentCompanionWithArguments<*, *>).newInstance(
        KanbanViewFragmentArguments(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            viewId = metadata.viewId,
            isForSearch = true
        )
    ) as KanbanViewFragment

/**
 * Constructs a new [GridViewFragment] with Search Arguments
 */
private fun newGridViewFragmentInstance(metadata: SearchMetadata) =
    (GridViewFragment as FragmentCompanionWithArguments<*, *>).newInstance(
        GridViewFragmentArguments(
            metadata.applicationId,
            metadata.tableId,
            metadata.viewId,
            isForShare = false,
            isForSearch = true
        )
    ) as GridViewFragment

/**
 * Provides animations for this search view
 */
private fun FragmentTransaction.setSlideWithFadeAnimations() =
    setCustomAnimations(
        R.anim.slide_in_top_with_fade,
        R.anim.slide_out_top_with_fade,
    )

/**
 * Defines whether a search view UI event should result in closing the keyboard
 */
private fun AirtableViewUiEvent.shouldHideKeyboard() =
    when (this) {
        is AirtableViewUiEvent.ContentScrolled -> true
        else -> false
    }
