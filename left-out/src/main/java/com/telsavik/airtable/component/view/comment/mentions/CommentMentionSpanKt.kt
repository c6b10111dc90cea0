/*
 * Builds a CommentMentionSpan for a mentioned collaborator and gives it a round avatar bitmap.
 * Resource dimensions and colors set the span's size and look. A nonzero userStateIcon, a user
 * group, or an individual collaborator then decides how the avatar is made. Group avatars and
 * single-letter avatars are drawn straight onto a fresh bitmap. Profile pictures and state icons
 * are loaded by Coil through loadDataToBitmapTarget, which gives the span a placeholder and later
 * the circle-cropped result, invalidating the TextView each time. Because those loads are queued,
 * the span is returned at once and its bitmap can change after the return.
 */
package com.telsavik.airtable.component.view.comment.mentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.hashUserIdForProfileIconColor
import com.telsavik.airtable.common.ui.compose.columns.collaborator.shouldUseSingleLetterImage
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.utils.textOverlayColor

fun getDefaultCommentMentionSpan(
    context: Context,
    collaboratorInfo: AppBlanketCollaboratorInfo,
    mentionId: String?,
    @DimenRes imageSizeDimenRes: Int,
    editText: TextView
): CommentMentionSpan {
    // The same pixel size is used for the span's image slot and for the square bitmap; halfSize is
    // both the circle's center and its radius, e.g. 48px gives a circle centered at (24, 24) with
    // radius 24.
    val size = context.resources.getDimensionPixelSize(imageSizeDimenRes)
    val halfSize = size / 2f
    val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small)
    val divider = context.resources.getDimensionPixelSize(R.dimen.divider)
    val span = CommentMentionSpan(
        collaboratorInfo = collaboratorInfo,
        mentionId = mentionId,
        verticalPadding = verticalPadding,
        horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.padding_medium),
        insetPadding = context.resources.getDimensionPixelSize(R.dimen.padding_small),
        cornerRadius = context.resources.getDimension(R.dimen.comment_mention_token_corner_radius),
        backgroundColor = ContextCompat.getColor(context, R.color.grayLight2),
        textColor = ContextCompat.getColor(context, R.color.text),
        imageSize = size
    )
    // A nonzero userStateIcon is used as a drawable resource id and wins over any picture or
    // initial; only 0 leads to the group or individual branches.
    when (val userStateIcon = collaboratorInfo.userStateIcon) {
        0 -> when (collaboratorInfo) {
            is AppBlanketUserGroupInfo -> {
                val bitmap = createBitmapWithImageSize(size)
                val canvas = Canvas(bitmap)
                val drawable = ContextCompat.getDrawable(context, R.drawable.column_multi_collaborator)
                canvas.drawCircle(
                    /* cx = */ halfSize,
                    /* cy = */ halfSize,
                    /* radius = */ halfSize,
                    /* paint = */ Paint().apply {
                        color = ContextCompat.getColor(context, R.color.gray)
                    }
                )
                // The icon is inset by verticalPadding on every side, e.g. size 48 and padding 8
                // give bounds 8..40, a 32px icon inside the gray circle.
                drawable?.setBounds(
                    verticalPadding,
                    verticalPadding,
                    size - verticalPadding,
                    size - verticalPadding
                )
                drawable?.draw(canvas)
                // This bitmap is drawn synchronously, so the span already has it when the function
                // returns.
                span.setProfileBitmap(bitmap)
                editText.invalidate()
            }

            is AppBlanketIndividualCollaboratorInfo -> {
                val profilePicUrl = collaboratorInfo.profilePicUrl
                val shouldUseSingleLetterImage = collaboratorInfo.shouldUseSingleLetterImage()
                if (shouldUseSingleLetterImage) {
                    val bitmap = createBitmapWithImageSize(size)
                    val canvas = Canvas(bitmap)
                    val paintBackground = Paint().apply {
                        color = ContextCompat.getColor(context, R.color.grayLight2)
                    }
                    // The light full-size circle under a colored circle that is divider pixels
                    // smaller leaves a light ring of divider width around the avatar.
                    canvas.drawCircle(
                        /* cx = */ halfSize,
                        /* cy = */ halfSize,
                        /* radius = */ halfSize,
                        /* paint = */ paintBackground
                    )
                    // The color comes from the user id, so the same user always gets the same
                    // color; a null id becomes the empty string, so every user without an id
                    // shares one color.
                    val profileIconColorRes = getProfileIconColorRes(collaboratorInfo.id.orEmpty())
                    val paint = Paint().apply {
                        color = ContextCompat.getColor(context, profileIconColorRes)
                    }
                    canvas.drawCircle(
                        /* cx = */ halfSize,
                        /* cy = */ halfSize,
                        /* radius = */ halfSize - divider,
                        /* paint = */ paint
                    )
                    // The initial is the first character of the full display name, upper-cased.
                    val letter = collaboratorInfo.getFullDisplayName(" ").first().toString().uppercase()
                    val textPaint = Paint().apply {
                        color = ContextCompat.getColor(context, textOverlayColor(profileIconColorRes))
                        textAlign = Paint.Align.CENTER
                        textSize = context.resources.getDimensionPixelSize(R.dimen.text_default).toFloat()
                    }

                    // Center vertically
                    val yPos = (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)

                    // drawText places the baseline at y, so yPos moves the baseline down by half
                    // the text height; with ascent -30 and descent 8 on a 48px canvas, yPos is 24
                    // - (-22)/2 = 35.
                    canvas.drawText(
                        /* text = */ letter,
                        /* x = */ canvas.width / 2f,
                        /* y = */ yPos,
                        /* paint = */ textPaint,
                    )
                    span.setProfileBitmap(bitmap)
                } else {
                    // No bitmap is made here; Coil fetches the picture asynchronously, and a null
                    // URL is passed on as an empty string.
                    loadUrlToBitmapTarget(
                        context = context,
                        span = span,
                        editText = editText,
                        url = profilePicUrl.orEmpty(),
                    )
                }
            }
        }

        else -> loadDrawableResToBitmapTarget(
            context = context,
            span = span,
            editText = editText,
            drawableResId = userStateIcon,
        )
    }
    return span
}

/**
 * ARGB_8888 keeps an alpha channel, so the corners outside the drawn circle stay transparent.
 */
private fun createBitmapWithImageSize(imageSize: Int) = Bitmap.createBitmap(
    imageSize,
    imageSize,
    Bitmap.Config.ARGB_8888
)

/**
 * Picks a URL as the Coil data source; the rest of the request is shared with the
 * drawable-resource path.
 */
private fun loadUrlToBitmapTarget(
    context: Context,
    span: CommentMentionSpan,
    editText: TextView,
    url: String,
) {
    loadDataToBitmapTarget(context, span, editText) { data(url) }
}

private fun loadDrawableResToBitmapTarget(
    context: Context,
    span: CommentMentionSpan,
    editText: TextView,
    @DrawableRes drawableResId: Int
) {
    loadDataToBitmapTarget(context, span, editText) { data(drawableResId) }
}

/**
 * loadDataAction sets the request's data on the builder; the default leaves the builder unchanged.
 * Each request adds the white circle placeholder and a circle crop, and its target writes into the
 * span.
 */
private fun loadDataToBitmapTarget(
    context: Context,
    span: CommentMentionSpan,
    editText: TextView,
    loadDataAction: ImageRequest.Builder.() -> ImageRequest.Builder = { this }
) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .loadDataAction()
            .placeholder(R.drawable.white_circle_background)
            .transformations(CircleCropTransformation())
            .target(
                object : Target {
                    override fun onStart(placeholder: Drawable?) {
                        // The placeholder is turned into a bitmap so the span shows a white circle
                        // while the image loads; a null placeholder clears the bitmap, and the
                        // span then draws no image.
                        span.setProfileBitmap(placeholder?.toBitmap())
                        editText.invalidate()
                    }

                    // Nothing is done on error, so the span keeps the bitmap set in onStart.
                    override fun onError(error: Drawable?) {
                        //no op
                    }

                    override fun onSuccess(result: Drawable) {
                        // The span cannot ask for a redraw itself, so the TextView is invalidated
                        // to repaint with the loaded avatar.
                        span.setProfileBitmap(result.toBitmap())
                        editText.invalidate()
                    }
                }
            )
            .build()
    )
}

/**
 * The order and count of this list fix which color each user gets; changing either gives existing
 * users different colors.
 */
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
    R.color.gray
)

private fun getProfileIconColorRes(userId: String): Int {
    // mod, unlike rem, keeps the index in 0..9 even for a negative hash, e.g. -13 mod 10 is 7.
    val index = userId.hashUserIdForProfileIconColor().mod(USER_ICON_BACKGROUND_COLORS.size)
    return USER_ICON_BACKGROUND_COLORS[index]
}
