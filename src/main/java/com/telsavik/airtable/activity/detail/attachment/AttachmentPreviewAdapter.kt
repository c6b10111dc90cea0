/*
 * Supplies attachment previews to a RecyclerView and chooses an image, audio/video or thumbnail
 * view for each attachment. setData replaces the list and ids in one step, removeItemAt drops a
 * single entry, and binding resolves each URL through SignedAttachmentUrlRepository before loading
 * it.
 */
package com.telsavik.airtable.activity.detail.attachment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImage
import com.telsavik.airtable.activity.detail.attachment.thumbnail.AttachmentThumbnailView
import com.telsavik.airtable.activity.detail.attachment.video.AudioVideoPlayer
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.model.lib.api.Attachment
import javax.inject.Inject

class AttachmentPreviewAdapter @Inject constructor(
  private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
) : RecyclerView.Adapter<AttachmentPreviewViewHolder>() {

  private var tableId: String = ""
  private var rowId: String = ""
  private var columnId: String = ""
  private var attachments: MutableList<Attachment> = mutableListOf()
  private val placeholderAttachmentIds: MutableSet<String> = mutableSetOf()

  fun setData(
    tableId: String,
    rowId: String,
    columnId: String,
    attachments: List<Attachment>
  ) {
    this.tableId = tableId
    this.rowId = rowId
    this.columnId = columnId
    // The list is copied into a new mutable list, so removeItemAt can remove entries without
    // changing the caller's list.
    this.attachments = attachments.toMutableList()

    notifyDataSetChanged()
  }

  /**
   * position must lie inside the current list, or removeAt throws IndexOutOfBoundsException.
   */
  fun removeItemAt(position: Int) {
    this.attachments.removeAt(position)
    notifyItemRemoved(position)
  }

  fun getPageTitle(position: Int): CharSequence {
    return this.attachments[position].filename.orEmpty()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentPreviewViewHolder {
    // viewType is a ViewType ordinal returned by getItemViewType; OTHER, and any unknown value,
    // get the thumbnail view.
    return when (viewType) {
      ViewType.IMAGE.ordinal -> AttachmentPreviewViewHolder.ImageViewHolder(
        AnnotatedImage(parent.context)
          .apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
          }
      )
      ViewType.AUDIO_VIDEO.ordinal -> AttachmentPreviewViewHolder.VideoViewHolder(
          AudioVideoPlayer(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
          },
      )
      else -> AttachmentPreviewViewHolder.ThumbnailViewHolder(
        AttachmentThumbnailView(parent.context)
          .apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
      )
    }
  }

  override fun onBindViewHolder(holder: AttachmentPreviewViewHolder, position: Int) {
    // For an out-of-range position nothing is bound, and the holder keeps its previous content.
    val attachment = this.attachments.getOrNull(position) ?: return

    // When no signed URL comes back, the raw URL is used. If attachment.url is null, the lookup
    // uses an empty string, signedUrl stays null, and the view loads an empty string.
    val signedUrl = this.signedAttachmentUrlRepository.getSignedUrl(attachment.url.orEmpty()) ?: attachment.url

    when (holder) {
      is AttachmentPreviewViewHolder.ImageViewHolder -> {
        holder.getItemView().loadUrl(signedUrl.orEmpty())
      }

      is AttachmentPreviewViewHolder.VideoViewHolder -> {
        holder.getItemView().loadUrl(signedUrl.orEmpty())
      }

      is AttachmentPreviewViewHolder.ThumbnailViewHolder -> {
        val thumbUrl = attachment.largeThumbUrl ?: attachment.smallThumbUrl
        // Unlike the main URL, a thumbnail with no signed URL is passed as null instead of falling
        // back to the raw thumbnail URL.
        val signedThumbUrl = thumbUrl?.let { this.signedAttachmentUrlRepository.getSignedUrl(it) }
        holder.getItemView().loadThumbnail(signedThumbUrl, attachment.type)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    val attachment = this.attachments.getOrNull(position)
    return when {
      // Images are checked first, so an attachment flagged as both image and video is shown as an
      // image. A missing position maps to OTHER.
      attachment?.isImage == true -> ViewType.IMAGE.ordinal
      attachment?.isAudio == true || attachment?.isVideo == true -> ViewType.AUDIO_VIDEO.ordinal
      else -> ViewType.OTHER.ordinal
    }
  }

  override fun getItemCount(): Int = this.attachments.size

  enum class ViewType {
    IMAGE,
    AUDIO_VIDEO,
    OTHER,
  }
}
