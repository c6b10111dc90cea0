/*
 * Turns a table's view sections into the flat row list that the view switcher shows. Each section
 * becomes a header row followed by one row per view. The exception is a table with a single
 * default section, whose views are listed with no header. View rows record whether they hold the
 * selected view, and header rows carry what the header needs for its title, overflow menu and
 * dragging.
 */
package com.telsavik.airtable.activity.applicationia.ui

import android.content.res.Resources
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.model.lib.applicationia.TableMetadata
import com.telsavik.airtable.model.lib.applicationia.ViewMetadata
import com.telsavik.airtable.model.lib.applicationia.ViewSectionMetadata

/**
 * The view holder will render different row types based on the view model it gets.
 */
sealed class ViewListViewModel {
  /**
   * Data class equality covers viewMetadata and isInitialView, which the diff callback relies on
   * when comparing contents. Example: if the open view is pinned but listed outside the pinned
   * section, isInitialView is true but shouldDisplayAsSelected is false; an open view that is not
   * pinned shows as selected.
   */
  data class ViewRow(
    val viewMetadata: ViewMetadata,
    /**
     * Whether this row is for the initially opened view.
     */
    val isInitialView: Boolean,
  ) : ViewListViewModel() {

    /**
     * For pinned views, we want to only show the currently open view as selected if it is in the pinned section.
     */
    val shouldDisplayAsSelected: Boolean = (!viewMetadata.isPinned || viewMetadata.isInPinnedSection) && isInitialView

  }

  data class SectionHeaderRow(
    val sectionId: ViewSectionId,
    val serverProvidedSectionName: String?,
    val isEditable: Boolean,
    val numberOfViews: Int,
    val isPinned: Boolean,
    /** Marks the "more" section, which can't be dragged */
    val isMoreSection: Boolean,
  ) : ViewListViewModel() {
    /**
     * Falls back to the localized remaining section title when the server gave no name, as for the
     * default section.
     */
    fun getSectionName(resources: Resources) = serverProvidedSectionName
      ?: resources.getString(R.string.table_view_switcher_table_section_remaining_section_title)

    /**
     * numberOfViews is left out, so a change in view count alone does not make the diff rebind the
     * header; the header bind shown does not use the count.
     */
    fun willRenderSameUiAs(other: SectionHeaderRow): Boolean {
      return sectionId == other.sectionId &&
        serverProvidedSectionName == other.serverProvidedSectionName &&
        isEditable == other.isEditable &&
        isPinned == other.isPinned &&
        isMoreSection == other.isMoreSection
    }
  }
}

internal fun TableMetadata.toViewModelList(selectedViewId: ViewId): List<ViewListViewModel> {
  // A lone default section is listed without a section header.
  return if (sections.size == 1 && sections[0] is ViewSectionMetadata.DefaultViewSection) {
    createViewListRowItems(sections.first().views, selectedViewId)
  } else {
    // Any other shape, including several sections or a lone user-created section, puts a header
    // before each section's views.
    sections.map { viewSection ->
      createListRowItemsForSection(
        viewSection = viewSection,
        selectedViewId = selectedViewId,
      )
    }.flatten()
  }
}

private fun createListRowItemsForSection(
  viewSection: ViewSectionMetadata,
  selectedViewId: ViewId,
): List<ViewListViewModel> {
  // The default section header uses the empty section id and no name, and it is never editable,
  // pinned or the more section.
  val sectionRow = when (viewSection) {
    is ViewSectionMetadata.DefaultViewSection -> ViewListViewModel.SectionHeaderRow(
      sectionId = ViewSectionId.Empty,
      serverProvidedSectionName = null,
      isEditable = false,
      numberOfViews = viewSection.views.size,
      isPinned = false,
      isMoreSection = false,
    )

    is ViewSectionMetadata.UserCreatedViewSection -> ViewListViewModel.SectionHeaderRow(
      sectionId = viewSection.viewSectionId,
      serverProvidedSectionName = viewSection.name,
      isEditable = viewSection.isEditable,
      numberOfViews = viewSection.views.size,
      isPinned = viewSection.isPinned,
      isMoreSection = viewSection.isMoreSection,
    )
  }
  return listOf(sectionRow) + createViewListRowItems(viewSection.views, selectedViewId)
}

private fun createViewListRowItems(
  views: List<ViewMetadata>,
  selectedViewId: ViewId,
): List<ViewListViewModel.ViewRow> {
  // Example: if selectedViewId matches the second view, only that row has isInitialView true; if
  // no view matches, no row is selected.
  return views.map { viewMetadata ->
    ViewListViewModel.ViewRow(
      viewMetadata = viewMetadata,
      isInitialView = viewMetadata.viewId == selectedViewId,
    )
  }
}
