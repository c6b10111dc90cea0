/*
 * Shows a multiple-attachment cell on a record card as a horizontal row of thumbnails. bind()
 * clears the row, decodes the attachments from the cell JSON and adds one ImageView per
 * attachment. It then queues an image load for each through Coil.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import coil.Coil
import coil.request.ImageRequest

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider.Companion.getAttachments
import com.telsavik.airtable.model.utils.defaultThumbnailUrl
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils

import kotlinx.serialization.json.JsonElement

/**
 * Read-only card summary of a multiple-attachment cell: one square thumbnail per attachment, in
 * cell order, each as tall as the card's attachment row. Attachments without a large thumbnail
 * show the placeholder for their type.
 */
class MultipleAttachmentSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // The card field that holds it keeps the view's own size.
        layoutParams = ProviderViewUtils.getDefaultCardLayoutParams()
    }

    fun bind(cellValue: JsonElement, tableId: String, rowId: String, columnId: String, opts: ColumnTypeOptions?) {
        // Clearing first lets the same view be bound again without keeping old thumbnails.
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.record_item_attachment_row_height)
        val margin = resources.getDimensionPixelSize(R.dimen.padding_xsmall)
        val imageLoader = Coil.imageLoader(context)
        // An empty attachment list leaves the row empty.
        getAttachments(cellValue, context.appEntryPoint.json()).forEach { attachment ->
            val thumbnail = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Width equals height, so each thumbnail is square; the end margin spaces them.
                layoutParams = LayoutParams(size, size).apply { marginEnd = margin }
            }
            addView(thumbnail)
            // Loads run in the background and fill each ImageView when done. An empty large
            // thumbnail URL counts as missing and falls back to the default thumbnail.
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(attachment.largeThumbUrl?.takeIf { it.isNotEmpty() } ?: attachment.defaultThumbnailUrl())
                    .target(thumbnail)
                    .build()
            )
        }
    }
}
