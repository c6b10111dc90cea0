/*
 * Renders the top app bar for a record's cell editor screen, with a close icon as navigation and a
 * title row built from a title cell editor element. The row puts the title text first, taking all
 * leftover width, then an optional comment button showing a caller-supplied count and an optional
 * share button. The caller controls title fading through an alpha value, and by default the bar's
 * elevation follows that alpha, so a fully hidden title also flattens the bar. Clicks are passed
 * straight through as callbacks, and no state is kept here.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.button.AirtableIconButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableIconWithOptionalTextButton
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title.TitleCellEditorText
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * The hasElevation default can read titleTextAlpha because Kotlin lets a default refer to earlier
 * parameters: alpha 0f gives no elevation, while any positive alpha such as 0.2f gives elevation.
 * A caller can pass hasElevation explicitly to decouple the two.
 */
@Composable
internal fun InterfaceCellEditorAppBar(
    titleCellEditorElement: PageElement.CellEditor,
    showCommentButton: Boolean,
    showShareButton: Boolean,
    onCloseClick: () -> Unit,
    onTitleClick: () -> Unit,
    onCommentClick: () -> Unit,
    commentCount: String,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleTextAlpha: Float = 1f,
    hasElevation: Boolean = titleTextAlpha > 0f,
) {
    AirtableTopAppBar(
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the title absorb the width left after the buttons, pushing them
                // to the end of the row. Alpha fades only the text, never the buttons.
                TitleCellEditorText(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(titleTextAlpha),
                    titleCellEditorElement = titleCellEditorElement,
                    onTitleClick = onTitleClick,
                )
                if (showCommentButton) {
                    CommentButton(
                        onClick = onCommentClick,
                        commentCount = commentCount,
                    )
                }
                if (showShareButton) {
                    ShareButton(
                        onClick = onShareClick,
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            CloseIconButton(onClick = onCloseClick)
        },
        elevation = AirtableAppBarDefaults.topAppBarElevation(hasElevation),
    )
}

/**
 * commentCount is passed through as the button text unchanged, so the caller decides how it is
 * formatted.
 */
@Composable
internal fun CommentButton(
    commentCount: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AirtableIconWithOptionalTextButton(
        onClick = onClick,
        modifier = modifier,
        drawableResId = R.drawable.ic_chat_circle_text,
        text = commentCount,
        contentDescriptionResId = R.string.record_detail_content_description_comment
    )
}

@Preview
@Composable
private fun CommentButtonPreview() {
    AirtableTheme {

    }
}


/**
 * Icon-only counterpart to CommentButton, with no text.
 */
@Composable
private fun ShareButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AirtableIconButton(
        onClick = onClick,
        modifier = modifier,
        drawableResId = R.drawable.ic_share_network,
        contentDescriptionResId = R.string.record_detail_content_description_share,
    )
}

@Preview
@Composable
private fun PreviewInterfaceCellEditorAppBar() {
    AirtableTheme {

    }
}
