/*
 * Maps the AttachmentAnnotation subtypes to and from the flat AttachmentAnnotationJson shape.
 * Moshi serializes the intermediate object, and this class only picks the subtype. Reading
 * dispatches on contentCategory, and writing dispatches on the runtime subtype and copies the
 * category back from it.
 */
package com.telsavik.airtable.model.lib.adapters

import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.AttachmentAnnotationContentCategory
import com.telsavik.airtable.model.lib.api.AttachmentAnnotationJson
import com.telsavik.airtable.model.lib.api.ImageAttachmentAnnotation
import com.telsavik.airtable.model.lib.api.VideoAttachmentAnnotation
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AttachmentAnnotationAdapter {
  @FromJson
  fun fromJson(attachmentAnnotationJson: AttachmentAnnotationJson): AttachmentAnnotation {
    // The when has no else branch, so it must cover every category value, and a new category needs
    // a new branch here.
    return when (attachmentAnnotationJson.contentCategory) {
      AttachmentAnnotationContentCategory.IMAGE -> {
        // Image annotations keep only the two coordinates, so any timestampMs present in the JSON
        // is dropped.
        ImageAttachmentAnnotation(
          attachmentAnnotationJson.anchorCoordinate,
          attachmentAnnotationJson.dropCoordinate,
        )
      }

      AttachmentAnnotationContentCategory.VIDEO -> {
        // A video without timestampMs gets 0, so reading it and writing it back produces an
        // explicit timestamp of 0.
        VideoAttachmentAnnotation(
          attachmentAnnotationJson.timestampMs ?: 0L,
          attachmentAnnotationJson.anchorCoordinate,
          attachmentAnnotationJson.dropCoordinate,
        )
      }
    }
  }

  @ToJson
  fun toJson(attachmentAnnotation: AttachmentAnnotation): AttachmentAnnotationJson {
    // The image branch leaves timestampMs unset, so it takes whatever default
    // AttachmentAnnotationJson declares.
    return when (attachmentAnnotation) {
      is ImageAttachmentAnnotation -> AttachmentAnnotationJson(
        anchorCoordinate = attachmentAnnotation.anchorCoordinate,
        dropCoordinate = attachmentAnnotation.dropCoordinate,
        contentCategory = attachmentAnnotation.contentCategory,
      )

      is VideoAttachmentAnnotation -> AttachmentAnnotationJson(
        timestampMs = attachmentAnnotation.timestampMs,
        anchorCoordinate = attachmentAnnotation.anchorCoordinate,
        dropCoordinate = attachmentAnnotation.dropCoordinate,
        contentCategory = attachmentAnnotation.contentCategory,
      )
    }
  }
}
