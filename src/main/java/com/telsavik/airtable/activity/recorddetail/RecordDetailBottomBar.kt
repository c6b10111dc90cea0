/*
 * Builds the bottom app bar of a record detail screen in two public forms, one with previous and
 * next buttons around a page label and one without. Both forms feed a shared private layout that
 * places caller-supplied start content on the left, a weighted spacer in the middle, and comment
 * and share buttons on the right. The file keeps no state of its own: the enabled flags, display
 * strings and click callbacks all come from the caller. Fixed dp constants at the bottom set the
 * bar height and the widths of the label and icon buttons.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.button.AirtableIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The page index and comment count arrive as finished strings and are shown as given. The two
 * enabled flags only pass through to the previous and next buttons, so the caller decides when the
 * first or last record has been reached.
 */
@Composable
fun RecordDetailBottomBar(
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    isBackEnabled: Boolean,
    isNextEnabled: Boolean,
    pageIndexText: String,
    commentCountText: String,
    modifier: Modifier = Modifier,
) {
    // The row lays out the start content left to right as previous, label, next, so reordering
    // these three calls reorders them on screen.
    BaseRecordDetailBottomBarWithShareAndComment(
        startContent = {
            PrevIconButton(onClick = onPrevClick, enabled = isBackEnabled)
            PageIndexText(text = pageIndexText)
            NextIconButton(onClick = onNextClick, enabled = isNextEnabled)
        },
        onCommentClick = onCommentClick,
        onShareClick = onShareClick,
        commentCountText = commentCountText,
        modifier = modifier,
    )
}

/**
 * With an empty start slot, the weighted spacer takes all the free width. This keeps the comment
 * and share buttons at the right edge, where they also sit in the navigating bar.
 */
@Composable
fun NoNavigationRecordDetailBottomBar(
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    commentCountText: String,
    modifier: Modifier = Modifier,
) {
    BaseRecordDetailBottomBarWithShareAndComment(
        startContent = {},
        onCommentClick = onCommentClick,
        onShareClick = onShareClick,
        commentCountText = commentCountText,
        modifier = modifier,
    )
}

/**
 * The end content is built here once, so both public variants get identical comment and share
 * buttons and differ only in the start slot.
 */
@Composable
private fun BaseRecordDetailBottomBarWithShareAndComment(
    startContent: @Composable RowScope.() -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    commentCountText: String,
    modifier: Modifier = Modifier,
) {
    // The xlarge end padding on the comment button is the only gap between it and the share
    // button.
    BaseRecordDetailBottomBar(
        startContent = startContent,
        endContent = {
            CommentButton(
                commentCountText = commentCountText,
                onClick = onCommentClick,
                modifier = Modifier.padding(end = Spacing.xlarge),
            )
            ShareButton(onClick = onShareClick)
        },
        modifier = modifier,
    )
}

@Composable
private fun BaseRecordDetailBottomBar(
    startContent: @Composable RowScope.() -> Unit,
    endContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed height is chained after the caller's modifier, and the start and end padding
    // replace BottomAppBar's default content padding.
    BottomAppBar(
        modifier = modifier.height(BottomBarHeight),
        containerColor = AirtableTheme.colors.background.default,
        contentColor = AirtableTheme.colors.foreground.default,
        contentPadding = PaddingValues(
            start = Spacing.large,
            end = Spacing.large,
        )
    ) {
        startContent()
        // Weighted children are measured after unweighted ones, so the spacer gets whatever width
        // remains. With navigation, the start content alone takes 40 + 76 + 40 = 156dp.
        Spacer(modifier = Modifier.weight(1f))
        endContent()
    }
}

/**
 * Previous and next differ only in icon and content description; both use NavButtonWidth and fill
 * the bar height.
 */
@Composable
private fun PrevIconButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    AirtableIconButton(
        onClick = onClick,
        drawableResId = R.drawable.ic_chevron_left,
        contentDescriptionResId = R.string.record_detail_content_description_prev,
        modifier = modifier
            .width(NavButtonWidth)
            .fillMaxHeight(),
        enabled = enabled,
    )
}

@Composable
private fun NextIconButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    AirtableIconButton(
        onClick = onClick,
        drawableResId = R.drawable.ic_chevron_right,
        contentDescriptionResId = R.string.record_detail_content_description_next,
        modifier = modifier
            .width(NavButtonWidth)
            .fillMaxHeight(),
        enabled = enabled,
    )
}

/**
 * Unlike the other buttons, this one wraps an icon and a text in a Row inside a plain IconButton,
 * and no width is set here.
 */
@Composable
private fun CommentButton(
    commentCountText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxHeight(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chat),
                contentDescription = stringResource(R.string.record_detail_content_description_comment),
                modifier = Modifier
                    .size(IconSizes.medium),
                tint = AirtableTheme.colors.foreground.default
            )
            // The count stays on one line and is cut with an ellipsis rather than wrapping.
            Text(
                text = commentCountText,
                style = AirtableTheme.typography.text.defaultStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Share is always enabled, whichever variant of the bar is shown.
 */
@Composable
private fun ShareButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AirtableIconButton(
        onClick = onClick,
        drawableResId = R.drawable.ic_share_network,
        contentDescriptionResId = R.string.record_detail_content_description_share,
        modifier = modifier
            .width(NavButtonWidth)
            .fillMaxHeight(),
        enabled = true,
    )
}

/**
 * The fixed width keeps the next button in place as the text changes, so "1 of 9" and "1 of 999"
 * both occupy 76dp. The text is centred within that width, and longer text is ellipsized.
 */
@Composable
private fun PageIndexText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .width(PageIndexTextWidth),
        style = AirtableTheme.typography.text.defaultStrong,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The navigation and share buttons fill this height through fillMaxHeight.
 */
private val BottomBarHeight = 48.dp

private val PageIndexTextWidth = 76.dp

/**
 * Shared by the previous, next and share buttons.
 */
private val NavButtonWidth = 40.dp

/**
 * Renders the navigating bar inside the theme, using a three-digit total to show the label at its
 * fixed width.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewBottomBar() {
    AirtableTheme {
        RecordDetailBottomBar(
            onPrevClick = {},
            onNextClick = {},
            onCommentClick = {},
            onShareClick = {},
            isBackEnabled = true,
            isNextEnabled = true,
            pageIndexText = "1 of 999",
            commentCountText = "11",
        )
    }
}
