package com.telsavik.airtable.activity.applicationia.ui

import android.content.res.Resources
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.model.lib.applicationia.ViewMetadata

/**
 * The view holder will render different row types based on the view model it gets.
 */
sealed class ViewListViewModel {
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
     * A null server name means the remaining-views section, shown with a localized title.
     */
    fun getSectionName(resources: Resources) = serverProvidedSectionName
      ?: resources.getString(R.string.table_view_switcher_table_section_remaining_section_title)

    /**
     * Compares every field that affects the header's look; numberOfViews is left out because the
     * header does not display it.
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
