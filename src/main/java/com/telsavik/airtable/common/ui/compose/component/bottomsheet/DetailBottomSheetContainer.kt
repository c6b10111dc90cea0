package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A container for information-display bottom sheets with a header above the content.
 *
 * The [maxHeight] parameter bounds the height of the entire sheet. The container itself does
 * not scroll; the content is expected to provide its own scrolling.
 *
 * @param titleText The title text displayed in the header
 * @param modifier Modifier to be applied to the root composable
 * @param subtitle Optional subtitle displayed below the title in smaller, subtle-colored text
 * @param maxHeight Maximum height of the entire sheet. When null, the default sheet max height is used
 * @param contentPadding Padding around the main content section
 * @param hideHeader When true, the header is hidden entirely and only the content is shown
 * @param content The main content
 */
@Composable
fun DetailBottomSheetContainer(
    titleText: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    maxHeight: Dp? = AirtableBottomSheetDefaults.DefaultSheetMaxHeight,
    contentPadding: PaddingValues = PaddingValues(horizontal = Spacing.large),
    hideHeader: Boolean = false,
    content: @Composable (ColumnScope.() -> Unit),
) {
    // The height cap applies to the header plus content together; the outer column does not
    // scroll, so content taller than the remainder is clipped unless it scrolls itself. A null
    // maxHeight falls back to the same default as the parameter, so passing null never removes the
    // cap.
    Column(
        modifier = modifier
            .heightIn(max = maxHeight ?: AirtableBottomSheetDefaults.DefaultSheetMaxHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When hidden, titleText and subtitle are ignored and the content starts at the top of the
        // sheet with no header spacing.
        if (!hideHeader) {
            // Header
            BottomSheetHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.xlarge),
                title = titleText,
                subtitle = subtitle
            )
        }

        // Content below the header
        MainContent(
            modifier = Modifier
                .padding(contentPadding),
            content = content
        )
    }
}

/**
 * Lays out the main content in a column.
 */
@Composable
private fun MainContent(
    content: @Composable (ColumnScope.() -> Unit),
    modifier: Modifier = Modifier,
) {
    // The inner column gives content its own ColumnScope, so contentPadding applies around all
    // content items as one block rather than to each item.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Lays out the title and optional subtitle in a row; a subtitle is stacked under the title in a
 * nested column.
 */
@Composable
private fun BottomSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight sits on whichever child spans the row, the inner column when there is a
        // subtitle and the title itself otherwise, so long text ellipsizes within the row width
        // instead of pushing past it.
        if (subtitle != null) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderTitle(
                    title = title
                )
                HeaderSubTitle(
                    subtitle = subtitle
                )
            }
        } else {
            HeaderTitle(
                modifier = Modifier.weight(1f),
                title = title
            )
        }
    }
}

@Composable
private fun HeaderTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Titles are limited to one line so the header height stays fixed regardless of title length.
    Text(
        modifier = modifier,
        text = title,
        style = AirtableTheme.typography.header.default,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun HeaderSubTitle(
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // The subtitle uses the smaller header style with the subtle foreground color, and is also
    // kept to a single line.
    Text(
        modifier = modifier,
        text = subtitle,
        style = AirtableTheme.typography.header.xsmall.copy(color = AirtableTheme.colors.foreground.subtle),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Shows the default case: title only, with the default height cap.
 */
@WideDevicePreview
@Composable
private fun DetailBottomSheetContainerPreview() {
    AirtableTheme {
        DetailBottomSheetContainer(
            titleText = "Your title",
            modifier = Modifier,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.large),
                    text = "Sample content",
                    style = AirtableTheme.typography.text.largeNormal,
                )
            }
        )
    }
}

/**
 * Shows the header with a subtitle, which takes the nested-column branch of the header.
 */
@WideDevicePreview
@Composable
private fun DetailBottomSheetContainerWithSubtitlePreview() {
    AirtableTheme {
        DetailBottomSheetContainer(
            titleText = "Bottom Sheet",
            subtitle = "Detail dialog",
            modifier = Modifier,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.large),
                    text = "Sample content",
                    style = AirtableTheme.typography.text.largeNormal,
                )
            }
        )
    }
}

/**
 * Shows the sheet with hideHeader set, so the title passed here is not rendered.
 */
@WideDevicePreview
@Composable
private fun DetailBottomSheetContainerWithoutHeaderPreview() {
    AirtableTheme {
        DetailBottomSheetContainer(
            titleText = "Your title",
            modifier = Modifier,
            hideHeader = true,
            content = {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.large),
                    text = "Sample content",
                    style = AirtableTheme.typography.text.largeNormal,
                )
            }
        )
    }
}
