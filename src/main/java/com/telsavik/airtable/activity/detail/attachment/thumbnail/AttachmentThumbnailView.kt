/*
 * Shows an attachment thumbnail with a placeholder chosen by mime type in front of it until the
 * image loads. loadThumbnail first shows the placeholder, then has Coil load the URL into the
 * zoomable PhotoView, and hides the placeholder only when that load succeeds.
 */
package com.telsavik.airtable.activity.detail.attachment.thumbnail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible

import coil.load

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.attachments.AttachmentPlaceholder
import com.github.chrisbanes.photoview.PhotoView

class AttachmentThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val photoView: PhotoView
    private val placeholderView: ComposeView

    init {
        inflate(context, R.layout.view_attachment_thumbnail, this)
        photoView = findViewById(R.id.photo_view)
        placeholderView = findViewById(R.id.placeholder)
    }

    fun loadThumbnail(
        thumbnailUrl: String?,
        mimeType: String?
    ) {
        // The placeholder is reset on every call, so a reused view shows it again while a new URL
        // loads.
        placeholderView.setContent {
            AttachmentPlaceholder(
                mimeType,
                null,
                Modifier.size(80.dp)
            )
        }
        placeholderView.isVisible = true

        // Only onSuccess acts, so on error or cancel the placeholder stays visible as the
        // fallback.
        photoView.load(thumbnailUrl) {
            listener(
                onStart = {
                },
                onSuccess = { _, _ ->
                    placeholderView.isVisible = false
                },
                onCancel = {
                },
                onError = { _, _ ->
                }
            )
        }
    }
}
