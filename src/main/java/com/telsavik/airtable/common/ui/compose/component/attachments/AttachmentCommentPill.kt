/*
 * Draws a small rounded pill holding a compactly formatted comment count followed by a chat icon.
 * The Surface supplies the background, border, shadow and content color, and the Row places the
 * text and icon side by side. Both children tint themselves from LocalContentColor, so they follow
 * the Surface's contentColor. The count string comes from a remembered extension that formats the
 * number for the default locale.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import android.icu.text.CompactDecimalFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import java.util.Locale

@Composable
fun AttachmentCommentPill(
    commentCount: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier gets padding before the Surface draws, so Spacing.xsmall acts as an
    // outer margin around the border and shadow. The contentColor set here is what
    // LocalContentColor returns below.
    Surface(
        modifier = modifier
            .padding(Spacing.xsmall),
        shape = CommentPillShape,
        color = AirtableTheme.colors.background.subtler,
        contentColor = AirtableTheme.colors.foreground.subtle,
        tonalElevation = 0.dp,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, AirtableTheme.colors.foreground.subtlest),
    ) {
        // The Text comes before the Icon, so in left-to-right layouts the count sits to the left
        // of the chat icon.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.small,
                    vertical = Spacing.xsmall,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = commentCount.getCommentCountText(),
                modifier = Modifier
                    .padding(start = Spacing.xxsmall, end = Spacing.xsmall),
                color = LocalContentColor.current,
                style = AirtableTheme.typography.text.smallNormal,
            )
            // The content description is a fixed string resource and does not include the count.
            Icon(
                painter = painterResource(R.drawable.ic_chat_circle_text),
                contentDescription = stringResource(
                    R.string.content_description_attachment_comment_count,
                ),
                modifier = Modifier
                    .size(IconSizes.normal),
                tint = LocalContentColor.current,
            )
        }
    }
}

/**
 * RoundedCornerShape clamps a corner radius to half the shape's smaller side, so 1000.dp gives
 * fully rounded ends at any pill height.
 */
private val CommentPillShape = RoundedCornerShape(1000.dp)

/**
 * Keyed on the count, so the formatter is built and run again only when the number changes. In an
 * English locale, 3 gives "3" and 1500 gives "1.5K".
 */
@Composable
private fun Int.getCommentCountText(): String = remember(this) {
    // Use CompactDecimalFormat to format numbers
    val formatter = CompactDecimalFormat.getInstance(
        Locale.getDefault(),
        CompactDecimalFormat.CompactStyle.SHORT,
    )
    formatter.format(this)
}

@Preview
@Composable
private fun PreviewAttachmentCommentPill() = AirtableTheme {
    AttachmentCommentPill(
        commentCount = 3,
    )
}
