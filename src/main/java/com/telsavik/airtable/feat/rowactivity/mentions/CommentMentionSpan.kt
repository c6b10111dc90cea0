/*
 * Builds and draws inline mention tokens for comment text: a span that draws a rounded text pill
 * with a circular avatar at its left edge, plus a factory that picks where that avatar comes from.
 * The factory creates the span first, then either paints the avatar bitmap right away (group icon
 * or single-letter avatar) or starts a Coil load whose target later fills in the bitmap and
 * invalidates the TextView. The span's profileBitmap is the only state shared between the loaders
 * and drawing, and it is read again on every draw, so a late load shows up on the next redraw.
 */
package com.telsavik.airtable.feat.rowactivity.mentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation

import com.telsavik.airtable.common.ui.compose.columns.collaborator.hashUserIdForProfileIconColor
import com.telsavik.airtable.common.ui.compose.columns.collaborator.shouldUseSingleLetterImage
import com.telsavik.airtable.common.ui.text.RoundedTextSpan
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.feat.rowactivity.R
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo

/**
 * Widens the inherited rounded text span so room is reserved for the avatar, and shifts the pill
 * right so it overlaps the avatar by insetPadding.
 */
class CommentMentionSpan(
    override val collaboratorInfo: AppBlanketCollaboratorInfo,
    var mentionId: String?,
    verticalPadding: Int,
    horizontalPadding: Int,
    cornerRadius: Float,
    backgroundColor: Int,
    textColor: Int,
    private val imageSize: Int,
    private val insetPadding: Int
) : RoundedTextSpan(verticalPadding, horizontalPadding, cornerRadius, backgroundColor, textColor), MentionSpan {
    /**
     * Integer division, so an odd size rounds down: imageSize 25 gives 12.
     */
    private val halfImageSize = imageSize / 2

    /**
     * Stays null until a loader or the factory sets it; while it is null, draw paints only the
     * pill and its connecting bar.
     */
    var profileBitmap: Bitmap? = null

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Example: text pill 100, imageSize 24, insetPadding 8 gives 116, which matches the x
        // offset used for the text in draw.
        return super.getSize(paint, text, start, end, fm) + imageSize - insetPadding
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Draw background
        with(canvas) {
            // Fills from the avatar's centre up to horizontalPadding past where the pill starts (x
            // + imageSize - insetPadding), so the avatar and pill look joined. With an odd
            // imageSize the right edge ends one pixel short of that.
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
            // Centres the icon vertically: a line height of 30 and imageSize 24 give 3. If the
            // line is shorter than the icon, the value is negative and is clamped to 0, so the
            // icon starts at top.
            val diff = (bottom - top - imageSize) / 2
            val iconTop = top + diff.coerceAtLeast(0)
            // A null source rect means the whole bitmap is scaled into this square.
            val destRect = Rect(x.toInt(), iconTop, (x + imageSize).toInt(), iconTop + imageSize)
            val paintDraw = Paint().apply { isFilterBitmap = true }
            canvas.drawBitmap(it, null, destRect, paintDraw)
        }
    }

    /**
     * Equality covers only this class's fields, including the current bitmap, so the same span
     * compares differently before and after its avatar loads.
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

    /**
     * Uses the same fields as equals, combined with the usual 31 multiplier; null fields add 0.
     */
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

/**
 * Branch order matters: a non-zero user-state icon wins over the collaborator type. Groups and
 * single-letter individuals get a bitmap at once, while the other cases load through Coil and
 * return the span with no bitmap yet. Any other collaborator subtype throws.
 */
fun getDefaultCommentMentionSpan(
    context: Context,
    collaboratorInfo: AppBlanketCollaboratorInfo,
    mentionId: String?,
    imageSizeDimenRes: Int,
    editText: TextView
): CommentMentionSpan {
    val imageSize = context.resources.getDimensionPixelSize(imageSizeDimenRes)
    // Float half size used as both the circle centre and the radius.
    val halfImageSize = imageSize / 2f
    val iconInsetPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small)
    // Width of the light ring left around the coloured letter disc.
    val profileIconInset = context.resources.getDimensionPixelSize(R.dimen.divider)
    val span = CommentMentionSpan(
        collaboratorInfo,
        mentionId,
        context.resources.getDimensionPixelSize(R.dimen.padding_small),
        context.resources.getDimensionPixelSize(R.dimen.padding_medium),
        context.resources.getDimension(R.dimen.comment_mention_token_corner_radius),
        ContextCompat.getColor(context, R.color.grayLight2),
        ContextCompat.getColor(context, R.color.text),
        imageSize,
        context.resources.getDimensionPixelSize(R.dimen.padding_small),
    )
    return when {
        collaboratorInfo.getUserStateIcon() != 0 -> {
            // Loads asynchronously; the span returned here gets its bitmap from the Coil target
            // callbacks.
            loadDrawableResToBitmapTarget(context, span, editText, collaboratorInfo.getUserStateIcon())
            span
        }
        collaboratorInfo is AppBlanketUserGroupInfo -> {
            val bitmap = createBitmapWithImageSize(imageSize)
            val canvas = Canvas(bitmap)

            val drawable = ContextCompat.getDrawable(context, R.drawable.column_multi_collaborator)
            val circlePaint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.gray)
            }

            // Example: imageSize 24 gives a circle centred at (12, 12) with radius 12, filling the
            // square bitmap.
            canvas.drawCircle(halfImageSize, halfImageSize, halfImageSize, circlePaint)
            // Insets the group drawable on every side: size 24 with padding 4 gives bounds 4..20.
            drawable?.setBounds(iconInsetPadding, iconInsetPadding, imageSize - iconInsetPadding, imageSize - iconInsetPadding)
            drawable?.draw(canvas)
            span.profileBitmap = bitmap
            editText.invalidate()
            span
        }
        collaboratorInfo is AppBlanketIndividualCollaboratorInfo -> {
            val profileUrl = collaboratorInfo.profilePicUrl
            if (collaboratorInfo.shouldUseSingleLetterImage()) {
                // Draw letter
                val bitmap = createBitmapWithImageSize(imageSize)
                val canvas = Canvas(bitmap)

                val circlePaint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.grayLight2)
                }
                canvas.drawCircle(halfImageSize, halfImageSize, halfImageSize, circlePaint)

                // A null id is hashed as an empty string, so such users all get the same colour.
                val color = getProfileIconColorRes(collaboratorInfo.id ?: "")
                val colorPaint = Paint().apply {
                    this.color = ContextCompat.getColor(context, color)
                }
                // Drawn over the grayLight2 circle, leaving a ring profileIconInset wide around
                // the coloured disc.
                canvas.drawCircle(halfImageSize, halfImageSize, halfImageSize - profileIconInset, colorPaint)

                // Initial of the display name
                val initial = collaboratorInfo.getFullDisplayName(" ").first().toString().uppercase()
                // The letter colour comes from textOverlayColor for the chosen background colour.
                val textPaint = Paint().apply {
                    this.color = ContextCompat.getColor(context, color.textOverlayColor())
                    textAlign = Paint.Align.CENTER
                    textSize = context.resources.getDimensionPixelSize(R.dimen.text_default).toFloat()
                }

                val xPos = canvas.width / 2f
                // Centres text on its baseline: height 24, ascent -11 and descent 3 give 12 - (-8
                // / 2) = 16.
                val yPos = canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(initial, xPos, yPos, textPaint)

                span.profileBitmap = bitmap
                span
            } else {
                // Draw profile image
                loadUrlToBitmapTarget(context, span, editText, profileUrl ?: "")
                span
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * ARGB_8888 starts fully transparent, so the corners outside the drawn circles stay see-through.
 */
private fun createBitmapWithImageSize(imageSize: Int): Bitmap {
    return Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
}

private fun loadUrlToBitmapTarget(context: Context, span: CommentMentionSpan, editText: TextView, url: String) {
    loadDataToBitmapTarget(context, span, editText, { data(url) })
}

private fun loadDrawableResToBitmapTarget(context: Context, span: CommentMentionSpan, editText: TextView, drawableRes: Int) {
    loadDataToBitmapTarget(context, span, editText, { data(drawableRes) })
}

/**
 * Callers supply the data source through loadDataAction; the default leaves the builder unchanged.
 * Each result is circle-cropped.
 */
private fun loadDataToBitmapTarget(
    context: Context,
    span: CommentMentionSpan,
    editText: TextView,
    loadDataAction: ImageRequest.Builder.() -> ImageRequest.Builder = { this }
) {
    val request = ImageRequest.Builder(context)
        .loadDataAction()
        .placeholder(R.drawable.white_circle_background)
        .transformations(CircleCropTransformation())
        .target(object : Target {
            // Stores the loaded image and redraws the view so the span picks it up.
            override fun onSuccess(result: Drawable) {
                span.profileBitmap = result.toBitmap()
                editText.invalidate()
            }

            override fun onStart(placeholder: Drawable?) {
                // Shows the white circle placeholder while loading; a null placeholder clears the
                // bitmap.
                span.profileBitmap = placeholder?.toBitmap()
                editText.invalidate()
            }
        })
        .build()
    // enqueue returns at once; the result arrives later through the target above.
    Coil.imageLoader(context).enqueue(request)
}

private val USER_ICON_BACKGROUND_COLORS = listOf(
    R.color.blue,
    R.color.cyan,
    R.color.teal,
    R.color.pink,
    R.color.red,
    R.color.orange,
    R.color.yellow,
    R.color.green,
    R.color.purple,
    R.color.gray,
)

/**
 * mod keeps the index non-negative: a hash of -13 gives 7, whereas % would give -3.
 */
private fun getProfileIconColorRes(userId: String) =
    USER_ICON_BACKGROUND_COLORS[hashUserIdForProfileIconColor(userId).mod(USER_ICON_BACKGROUND_COLORS.size)]
