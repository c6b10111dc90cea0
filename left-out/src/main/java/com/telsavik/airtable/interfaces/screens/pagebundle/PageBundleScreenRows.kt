/*
 * Draws two kinds of rows for a list of pages grouped into bundles: a bundle header that expands
 * or collapses its bundle, and an entry row that opens one page. Neither row keeps state of its
 * own apart from the chevron animation. Expansion, the active flag and navigation all come from
 * the caller through rowState, isActive and the two callbacks. A click only reports an id, so the
 * caller must recompose the row with new state before anything on screen changes. A preview
 * renders one entry row from sample metadata.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.lib.compose.ui.PageBundleIcon
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun PageBundleRow(
    rowState: PageBundleRowState,
    togglePageBundle: (pageBundleId: PageBundleId) -> Unit,
) {
    // The chevron angle animates toward 0 degrees when expanded and -90 when collapsed.
    // animateFloatAsState tweens from the current value, so a toggle during a running animation
    // turns the chevron back smoothly instead of jumping.
    val rotation by animateFloatAsState(if (rowState.expanded) 0f else -90f)
    // The whole row is the click target with its ripple turned off. The accessibility click label
    // still follows rowState.expanded, so a screen reader announces collapse on an open bundle and
    // expand on a closed one.
    Row(
        Modifier
            .sentryTag("PageBundleRow")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // disabled ripple
                onClickLabel = stringResource(
                    if (rowState.expanded) R.string.interface_collapse_pages
                    else R.string.interface_expand_pages
                ),
                onClick = { togglePageBundle(rowState.id) },
            )
            .padding(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed IconSizes.large square centers the bundle icon, so bundle names start at the
        // same offset on every row.
        Box(
            modifier = Modifier
                .sentryTag("PageBundleRow")
                .size(IconSizes.large),
            contentAlignment = Alignment.Center,
        ) {
            PageBundleIcon(
                Modifier
                    .sentryTag("PageBundleRow")
                    .width(IconSizes.large),
                icon = rowState.icon,
                name = rowState.name,
            )
        }
        // weight(1f) gives the name all the width left after the icon and chevron. A long name is
        // then cut to one ellipsized line instead of pushing the chevron out of the row.
        Text(
            rowState.displayName,
            Modifier
                .sentryTag("PageBundleRow")
                .padding(start = Spacing.xlarge)
                .weight(1f)
                .fillMaxHeight(),
            style = AirtableTheme.typography.header.xsmall.copy(fontWeight = FontWeight.W700),
            color = AirtableTheme.colors.black,
            overflow = TextOverflow.Ellipsis, maxLines = 1,
        )
        // The chevron has no content description, because the row's click label already states the
        // action.
        Icon(
            painterResource(R.drawable.ic_chevron_down),
            null,
            Modifier
                .sentryTag("PageBundleRow")
                .size(IconSizes.normal)
                .rotate(rotation),
            tint = AirtableTheme.colors.quieter,
        )
    }
}

@Composable
fun PageEntryRow(
    isActive: Boolean,
    pageMetadata: PageMetadata.Entry,
    openPage: (pageId: PageId) -> Unit,
) {
    // height(IntrinsicSize.Min) sizes the row to its content's minimum intrinsic height. The
    // divider's fillMaxHeight then draws a line exactly as tall as the text row rather than
    // filling all the height the parent offers.
    Row(
        Modifier
            .sentryTag("PageEntryRow")
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The divider stands as a vertical guide line at the left, marking the entry as nested
        // under its bundle.
        Divider(
            Modifier
                .sentryTag("PageEntryRow")
                .fillMaxHeight()
                .padding(horizontal = Spacing.large)
                .width(1.dp),
            color = AirtableTheme.colors.quietest,
            thickness = 2.dp,
        )
        // clip comes before clickable so the press highlight follows the rounded corners. The
        // padding comes after clickable, so the padded area around the name can also be tapped,
        // and the click label is the page name.
        Row(
            modifier = Modifier
                .sentryTag("PageEntryRow")
                .clip(RoundedCornerShape(CornerRadii.small))
                .clickable(
                    onClickLabel = pageMetadata.name,
                    onClick = { openPage(pageMetadata.id) },
                )
                .padding(horizontal = Spacing.xlarge, vertical = Spacing.medium)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text colour shows whether the entry is active: black when it is, the quieter
            // colour when it is not.
            Text(
                modifier = Modifier
                    .sentryTag("PageEntryRow"),
                text = pageMetadata.name,
                style = AirtableTheme.typography.header.xsmall.copy(fontWeight = FontWeight.W500),
                color = if (isActive) AirtableTheme.colors.black else AirtableTheme.colors.quieter,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Only inactive entries get a small asterisk after their name. Active entries show the
            // name alone.
            if (!isActive) {
                Icon(
                    painterResource(R.drawable.ic_asterisk),
                    null,
                    Modifier
                        .sentryTag("PageEntryRow")
                        .padding(start = Spacing.small)
                        .size(IconSizes.small),
                    tint = AirtableTheme.colors.quieter,
                )
            }
        }
    }
}

@Composable
@Preview
private fun PreviewPageEntryRow() {
    // The preview passes isActive = true, so it shows the black name without the asterisk, and
    // openPage does nothing.
    PageEntryRow(
        isActive = true,
        pageMetadata = PageMetadata.Entry(
            id = PageId("ut"),
            isCommonTables = true,
            isCommonViews = null,
            pageBundleId = null,
            viewId = null,
            isRedirect = false,
            sortKey = "a0",
            name = "This is a lorem ipsum page",
            type = null,
            includeInView = false,
            description = null,
        ),
        openPage = { },
    )
}
