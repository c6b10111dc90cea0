/*
 * A replacement span that draws a rounded mention token with a circular avatar at its left edge.
 * getSize widens the superclass width to make room for the image. draw fills a strip behind the
 * avatar, lets the superclass draw the token shifted right, and then draws the avatar on top if
 * one is set. The avatar is given later, often asynchronously, through setProfileBitmap, and the
 * owner must invalidate the view for it to appear. equals and hashCode include the bitmap.
 */
package com.telsavik.airtable.component.view.comment.mentions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.telsavik.airtable.component.common.RoundedTextSpan
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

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
    private var profileBitmap: Bitmap? = null
    /**
     * Integer division, e.g. an imageSize of 25 gives 12.
     */
    private val halfImageSize = imageSize / 2

    fun setProfileBitmap(bitmap: Bitmap?) {
        profileBitmap = bitmap
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The avatar overlaps the token by insetPadding, e.g. a superclass width of 100 with
        // imageSize 48 and insetPadding 8 gives 140.
        return super.getSize(paint, text, start, end, fm) + imageSize - insetPadding
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The fill runs from the avatar's center to past its right edge, using the superclass's
        // horizontalPadding and backgroundPaint, so the token's rounded left edge sits behind the
        // avatar with no gap.
        canvas.drawRect(
            x + halfImageSize,
            top.toFloat(),
            x + halfImageSize + halfImageSize + horizontalPadding - insetPadding,
            bottom.toFloat(),
            backgroundPaint
        )
        // The token starts at x + imageSize - insetPadding, which matches the extra width added in
        // getSize.
        super.draw(canvas, text, start, end, x + imageSize - insetPadding, top, y, bottom, paint)
        profileBitmap?.let { bitmap ->
            val verticalOffset = ((bottom - top - imageSize) / 2).coerceAtLeast(0)
            val shiftedTop = top + verticalOffset
            val rect = Rect(
                x.toInt(),
                shiftedTop,
                (x + imageSize).toInt(),
                shiftedTop + imageSize
            )
            // The bitmap is scaled into an imageSize square, and filtering smooths that scaling.
            canvas.drawBitmap(bitmap, null, rect, Paint().apply { isFilterBitmap = true })
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommentMentionSpan

        if (collaboratorInfo != other.collaboratorInfo) return false
        if (mentionId != other.mentionId) return false
        if (imageSize != other.imageSize) return false
        if (insetPadding != other.insetPadding) return false
        if (halfImageSize != other.halfImageSize) return false
        // Bitmaps are compared by reference, so two spans for the same mention are unequal while
        // they hold different bitmap objects.
        if ((profileBitmap != other.profileBitmap)) return false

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
