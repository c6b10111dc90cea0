@file:JvmName("CommentMentionSpanKt")

package com.telsavik.airtable.feat.rowactivity.mentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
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
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.feat.rowactivity.R
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo

/**
 * Builds a mention span and fills its icon. The icon is the user state icon, a group icon, an
 * initial letter, or the profile picture, tried in that order. Remote and resource images arrive
 * later and invalidate editText when they do.
 */
fun getDefaultCommentMentionSpan(
    context: Context,
    collaboratorInfo: AppBlanketCollaboratorInfo,
    mentionId: String?,
    imageSizeDimenRes: Int,
    editText: TextView
): CommentMentionSpan {
    val imageSize = context.resources.getDimensionPixelSize(imageSizeDimenRes)
    val halfImageSize = imageSize / 2f
    val iconInsetPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small)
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
        // A nonzero state icon takes priority over the group and individual rendering.
        collaboratorInfo.getUserStateIcon() != 0 -> {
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

            // Gray disc behind the group glyph. The glyph is inset by padding_small on every side.
            canvas.drawCircle(halfImageSize, halfImageSize, halfImageSize, circlePaint)
            drawable?.setBounds(iconInsetPadding, iconInsetPadding, imageSize - iconInsetPadding, imageSize - iconInsetPadding)
            drawable?.draw(canvas)
            span.profileBitmap = bitmap
            // The bitmap is ready synchronously here; invalidating redraws any text that already
            // holds the span.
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

                val color = getProfileIconColorRes(collaboratorInfo.id ?: "")
                val colorPaint = Paint().apply {
                    this.color = ContextCompat.getColor(context, color)
                }
                // A light ring, profileIconInset pixels wide, remains visible around the colored
                // disc.
                canvas.drawCircle(halfImageSize, halfImageSize, halfImageSize - profileIconInset, colorPaint)

                // Initial of the display name
                val initial = collaboratorInfo.getFullDisplayName(" ").first().toString().uppercase()
                val textPaint = Paint().apply {
                    this.color = ContextCompat.getColor(context, color.textOverlayColor())
                    textAlign = Paint.Align.CENTER
                    textSize = context.resources.getDimensionPixelSize(R.dimen.text_default).toFloat()
                }

                val xPos = canvas.width / 2f
                // Shifts the baseline by half of ascent plus descent so the glyph is vertically
                // centered, not baseline-aligned.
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
 * Both onStart and onSuccess store the bitmap and invalidate the view, because the span paints
 * whatever profileBitmap holds at draw time.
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
            override fun onSuccess(result: Drawable) {
                span.profileBitmap = result.toBitmap()
                editText.invalidate()
            }

            override fun onStart(placeholder: Drawable?) {
                span.profileBitmap = placeholder?.toBitmap()
                editText.invalidate()
            }
        })
        .build()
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
 * mod, unlike %, never returns a negative value, so a negative hash still selects a valid color.
 */
private fun getProfileIconColorRes(userId: String) =
    USER_ICON_BACKGROUND_COLORS[hashUserIdForProfileIconColor(userId).mod(USER_ICON_BACKGROUND_COLORS.size)]
