package com.telsavik.airtable.activity.detail.attachment

import com.telsavik.airtable.model.lib.api.AttachmentAnnotation

/**
 * Callbacks provided to the attachment comments bottom sheet.
 */
interface AttachmentCommentsController {
  /**
   * Display the comments bottom sheet for the specified [attachmentId], optionally highlighting the
   * comments for a specific [annotation].
   */
  fun showCommentsBottomSheet(attachmentId: String, annotation: AttachmentAnnotation? = null)

  /**
   * Called when the user successfully adds a new annotation.
   */
  fun onAnnotationAdded()

  /**
   * Called when the entire flow to add a new annotation should stop without adding an annotation.
   */
  fun onAnnotationCancel()
}
