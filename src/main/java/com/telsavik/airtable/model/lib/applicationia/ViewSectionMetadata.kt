/*
 * Groups views into two kinds of section: a default section that is never editable, and
 * user-created sections with their own id, name and pin and more-section flags.
 */
package com.telsavik.airtable.model.lib.applicationia

import com.telsavik.airtable.core.lib.basevalues.ViewSectionId

sealed class ViewSectionMetadata {

  abstract val views: List<ViewMetadata>
  abstract val isEditable: Boolean

  data class DefaultViewSection(
    override val views: List<ViewMetadata>,
  ) : ViewSectionMetadata() {
    override val isEditable = false
  }

  data class UserCreatedViewSection(
    val viewSectionId: ViewSectionId,
    val name: String,
    override val views: List<ViewMetadata>,
    val isPinned: Boolean,
    val isMoreSection: Boolean,
  ) : ViewSectionMetadata() {
    /**
     * Editable only when neither flag is set; for example, isPinned=false with isMoreSection=true
     * gives false.
     */
    override val isEditable = !isPinned && !isMoreSection
  }
}
