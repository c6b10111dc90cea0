/*
 * Describes one view of a table for display: its id, name and type, plus an icon and color for
 * that type, whether it shows on mobile, and its pin and lock flags.
 */
package com.telsavik.airtable.model.lib.applicationia

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

/**
 * collaboratorInfo defaults to null, so callers may leave it out.
 */
data class ViewMetadata(
  val viewId: ViewId,
  val name: String,
  val viewType: String,
  val viewTypeIcon: Int, // resourceID
  val viewTypeColor: Int, // color
  val isViewableOnMobile: Boolean,
  val collaboratorInfo: AppBlanketIndividualCollaboratorInfo? = null,
  val isPinned: Boolean,
  val isInPinnedSection: Boolean,
  val isLocked: Boolean,
)
