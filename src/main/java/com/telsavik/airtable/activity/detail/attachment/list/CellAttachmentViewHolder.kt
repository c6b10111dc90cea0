/*
 * Binds attachment cells in a RecyclerView, with one holder type for attachments already saved on
 * a record and one for uploads still in progress. Both holders look up their child views once in
 * init. On each bindData call they queue image loads through Coil's shared loader into the same
 * ImageView and set the label text. The saved-attachment holder also shows a compact comment
 * count. It implements ItemTouchHelperViewHolder so a drag helper can enlarge the cell while it is
 * held and restore it when released.
 */
package com.telsavik.airtable.activity.detail.attachment.list

import android.icu.text.CompactDecimalFormat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder
import com.telsavik.airtable.model.utils.getDefaultAttachmentPlaceholder
import com.telsavik.airtable.model.utils.defaultThumbnailUrl
import com.telsavik.airtable.upload.PendingAttachment
import java.util.Locale

/**
 * Sealed, so an adapter can match exhaustively on the two holder kinds below.
 */
sealed class CellAttachmentViewHolder(attachmentView: View) : RecyclerView.ViewHolder(
    attachmentView
) {
    class Attachment(attachmentView: View) : CellAttachmentViewHolder(attachmentView),
        ItemTouchHelperViewHolder {
        private val attachmentImage: ImageView // Image _OR_ File icon for non-image attachments
        private val attachmentLabel: TextView
        private val commentCountWrapper: LinearLayout
        private val commentCountText: TextView

        /**
         * Called when the touch helper picks the item up, and enlarges the cell by 20 percent on
         * both axes.
         */
        override fun onItemSelected() {
            itemView.scaleX = ON_LONGPRESS_SCALE_FACTOR
            itemView.scaleY = ON_LONGPRESS_SCALE_FACTOR
        }

        /**
         * Returns the cell to its normal size once the drag or swipe ends, undoing onItemSelected.
         */
        override fun onItemClear() {
            itemView.scaleX = IDENTITY_SCALE_FACTOR
            itemView.scaleY = IDENTITY_SCALE_FACTOR
        }

        init {
            attachmentImage = attachmentView.findViewById(R.id.attachment_image)
            attachmentLabel = attachmentView.findViewById(R.id.attachment_label)
            commentCountWrapper = attachmentView.findViewById(R.id.comment_count_wrapper)
            commentCountText = attachmentView.findViewById(R.id.comment_count)
        }

        /**
         * The fixed preview request is queued first and a second request then targets the same
         * ImageView, so the preview shows until the chosen thumbnail arrives.
         */
        fun bindData(
            attachment: com.telsavik.airtable.model.lib.api.Attachment,
            signedUrl: String?,
            commentCount: Int
        ) {
            val imageLoader = Coil.imageLoader(attachmentImage.context)
            // Fixed preview image shown while the real thumbnail loads, and reused below as the
            // fallback for images that have no large thumbnail.
            val placeholder = "https://cdn.example/imagePreview_large.png"
            imageLoader.enqueue(
                ImageRequest.Builder(attachmentImage.context)
                    .data(placeholder)
                    .target(attachmentImage)
                    .build()
            )

            // With no large thumbnail, images fall back to the fixed preview and other files to
            // the icon that defaultThumbnailUrl picks for the attachment.
            if (attachment.largeThumbUrl.isNullOrEmpty()) {
                val thumbnailUrl = if (attachment.isImage) {
                    placeholder
                } else {
                    attachment.defaultThumbnailUrl()
                }
                Coil.imageLoader(attachmentImage.context)
                    .enqueue(
                        ImageRequest.Builder(attachmentImage.context)
                            .data(thumbnailUrl)
                            .target(attachmentImage)
                            .build()
                    )
            } else {
                // When a large thumbnail exists, the image is loaded from signedUrl, which the
                // caller supplies, rather than from the attachment's own thumbnail field.
                Coil.imageLoader(attachmentImage.context)
                    .enqueue(
                        ImageRequest.Builder(attachmentImage.context)
                            .data(signedUrl)
                            .target(attachmentImage)
                            .build()
                    )
            }

            // Counts are shortened for the locale, so 1234 shows as "1.2K" in English; a count of
            // zero or less hides the whole badge.
            if (commentCount > 0) {
                commentCountText.text =
                    CompactDecimalFormat
                        .getInstance(Locale.getDefault(), CompactDecimalFormat.CompactStyle.SHORT)
                        .format(commentCount)
                commentCountWrapper.visibility = View.VISIBLE
            } else {
                commentCountWrapper.visibility = View.GONE
            }

            attachmentLabel.text = attachment.filename
        }

        companion object {
            private const val IDENTITY_SCALE_FACTOR =  1.0f
            private const val ON_LONGPRESS_SCALE_FACTOR = 1.2f
        }
    }

    /**
     * Cell for an upload still in progress, showing the progress bar, the file name, and either a
     * local preview or a type icon.
     */
    class PendingPlaceholder(attachmentView: View) : CellAttachmentViewHolder(attachmentView) {
        private val attachmentImage: ImageView
        private val attachmentLabel: TextView
        private val uploadProgress: ProgressBar

        init {
            attachmentImage = attachmentView.findViewById(R.id.attachment_image)
            attachmentLabel = attachmentView.findViewById(R.id.attachment_label)
            uploadProgress = attachmentView.findViewById(R.id.upload_progress)
        }

        fun bindData(pendingAttachment: PendingAttachment) {
            // The second argument animates the bar to the new value instead of jumping to it.
            uploadProgress.setProgress(pendingAttachment.progressPercentAsInt, true)
            attachmentLabel.text = pendingAttachment.fileName

            // Uploads with a local image URI show that image directly, and all others get a
            // placeholder chosen from their MIME type.
            if (pendingAttachment.imageUri != null) {
                val uri = pendingAttachment.imageUri
                Coil.imageLoader(attachmentImage.context)
                    .enqueue(
                        ImageRequest.Builder(attachmentImage.context)
                            .data(uri)
                            .target(attachmentImage)
                            .build()
                    )
            } else {
                val url = getDefaultAttachmentPlaceholder(pendingAttachment.mimeType)
                Coil.imageLoader(attachmentImage.context)
                    .enqueue(
                        ImageRequest.Builder(attachmentImage.context)
                            .data(url)
                            .target(attachmentImage)
                            .build()
                    )
            }
        }
    }
}
