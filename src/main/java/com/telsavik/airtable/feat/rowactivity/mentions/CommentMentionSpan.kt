package com.telsavik.airtable.feat.rowactivity.mentions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.telsavik.airtable.common.ui.text.RoundedTextSpan
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Chip showing a collaborator mention: a round profile image on the left, then the rounded text
 * token. The image overlaps the token by insetPadding pixels.
 */
class CommentMentionSpan(
    override val collaboratorInfo: AppBlanketCollaboratorInfo,
    val mentionId: String?,
    verticalPadding: Int,
    horizontalPadding: Int,
    cornerRadius: Float,
    backgroundColor: Int,
    textColor: Int,
    private val imageSize: Int,
    private val insetPadding: Int
) : RoundedTextSpan(verticalPadding, horizontalPadding, cornerRadius, backgroundColor, textColor), MentionSpan {
    private val halfImageSize = imageSize / 2

    /**
     * Set asynchronously by the image loader callbacks. While it is null the chip draws without an
     * icon.
     */
    var profileBitmap: Bitmap? = null

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Width grows by the image minus the overlap. For example, imageSize 24 and insetPadding 8
        // adds 16 pixels to the text token's width.
        return super.getSize(paint, text, start, end, fm) + imageSize - insetPadding
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Draw background
        with(canvas) {
            // Fills the gap between the middle of the image and the start of the text token, so
            // the round icon appears to sit inside the background.
            drawRect(
                x + halfImageSize,
                top.toFloat(),
                x + halfImageSize + halfImageSize + horizontalPadding - insetPadding,
                bottom.toFloat(),
                backgroundPaint
            )
        }

        // Draw text
        super.draw(canvas, text, start, end, x + imageSize - insetPadding, top, y, bottom, paint)

        // Draw icon
        profileBitmap?.let {
            // Centers the icon vertically in the line. When the line is shorter than the image,
            // the offset is clamped to 0 so the icon starts at the top.
            val diff = (bottom - top - imageSize) / 2
            val iconTop = top + diff.coerceAtLeast(0)
            val destRect = Rect(x.toInt(), iconTop, (x + imageSize).toInt(), iconTop + imageSize)
            // Bitmaps loaded asynchronously may differ from imageSize; filtering smooths the
            // scaling into destRect.
            val paintDraw = Paint().apply { isFilterBitmap = true }
            canvas.drawBitmap(it, null, destRect, paintDraw)
        }
    }

    /**
     * profileBitmap is compared too, so the same span compares unequal before and after its image
     * loads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentMentionSpan

        if (collaboratorInfo != other.collaboratorInfo) return false
        if (mentionId != other.mentionId) return false
        if (imageSize != other.imageSize) return false
        if (insetPadding != other.insetPadding) return false
        if (halfImageSize != other.halfImageSize) return false
        if (profileBitmap != other.profileBitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collaboratorInfo.hashCode()
        result = 31 * result + (mentionId?.hashCode() ?: 0)
        result = 31 * result + imageSize
        result = 31 * result + insetPadding
        result = 31 * result + halfImageSize
        result = 31 * result + (profileBitmap?.hashCode() ?: 0)
        return result
    }
}
