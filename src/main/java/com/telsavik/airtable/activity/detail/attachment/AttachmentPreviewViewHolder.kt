/*
 * Wraps each of the adapter's three preview views in its own holder type. Binding code can then
 * switch exhaustively over the sealed class and reach the concrete view type.
 */
package com.telsavik.airtable.activity.detail.attachment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImage
import com.telsavik.airtable.activity.detail.attachment.thumbnail.AttachmentThumbnailView
import com.telsavik.airtable.activity.detail.attachment.video.AudioVideoPlayer

sealed class AttachmentPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  class ImageViewHolder(annotatedImage: AnnotatedImage) : AttachmentPreviewViewHolder(annotatedImage) {
    /**
     * The cast always succeeds because the constructor accepts only an AnnotatedImage; the other
     * two holders follow the same pattern.
     */
    fun getItemView(): AnnotatedImage {
      return itemView as AnnotatedImage
    }
  }

  class VideoViewHolder(audioVideoPlayer: AudioVideoPlayer) : AttachmentPreviewViewHolder(audioVideoPlayer) {
      fun getItemView(): AudioVideoPlayer {
          return itemView as AudioVideoPlayer
      }
  }

  class ThumbnailViewHolder(attachmentThumbnail: AttachmentThumbnailView) : AttachmentPreviewViewHolder(attachmentThumbnail) {
    fun getItemView(): AttachmentThumbnailView {
      return itemView as AttachmentThumbnailView
    }
  }
}
