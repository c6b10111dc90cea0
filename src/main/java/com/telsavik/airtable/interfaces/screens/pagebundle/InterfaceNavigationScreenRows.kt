/*
 * Draws the two kinds of row in a page-bundle navigation list: a header row that expands or
 * collapses a bundle and animates its chevron, and an indented entry row for one page that opens
 * that page on tap. Neither row holds any state. Expansion and visibility come in from the caller,
 * and taps go back out only through the callbacks it passes. Each row has a public test tag
 * constant so UI tests can find it.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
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

/**
 * The whole row is the tap target. A tap only calls togglePageBundle with state.id, so the chevron
 * and click label change only after the caller supplies a new state with expanded flipped.
 */
@Composable
fun PageBundleRow(
    state: PageBundleRowState,
    togglePageBundle: (PageBundleId) -> Unit,
) {
    // The chevron sits at 0 degrees when expanded and a quarter turn back (-90) when collapsed.
    // animateFloatAsState eases between the two each time expanded changes instead of snapping.
    val chevronRotationDegrees by animateFloatAsState(
        targetValue = if (state.expanded) 0f else -90f,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClickLabel = stringResource(
                    if (state.expanded) {
                        R.string.interface_collapse_pages
                    } else {
                        R.string.interface_expand_pages
                    }
                ),
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    togglePageBundle(state.id)
                }
            )
            .padding(Spacing.medium)
            .testTag(PageBundleRowTestTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed-size box gives every bundle icon the same slot, so the names start at the same
        // x position whatever the icon's own width.
        Box(
            modifier = Modifier.size(IconSizes.large),
            contentAlignment = Alignment.Center,
        ) {
            PageBundleIcon(
                modifier = Modifier.width(IconSizes.large),
                iconName = state.icon,
                pageBundleName = state.name,
            )
        }
        // weight(1f) gives the name all the width left over, which keeps the chevron pinned to the
        // end. Long names are cut to one ellipsized line.
        Text(
            text = state.displayName,
            modifier = Modifier
                .padding(start = Spacing.xlarge)
                .weight(1f)
                .fillMaxHeight(),
            style = AirtableTheme.typography.header.xsmall.copy(fontWeight = FontWeight.W700),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // There is no content description because the row's click label already tells screen
        // readers what the tap does.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = AirtableTheme.colors.foreground.subtler,
            modifier = Modifier
                .size(IconSizes.normal)
                .rotate(chevronRotationDegrees)
        )
    }
}

/**
 * When isVisible is false, the page name is drawn in the quieter color and followed by an asterisk
 * icon. Tapping the inner row calls openPage with the page's id.
 */
@Composable
fun PageEntryRow(
    isVisible: Boolean,
    pageMetadata: PageMetadata.Entry,
    openPage: (PageId) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
            .height(IntrinsicSize.Min)
            .testTag(PageBundleEntryRowTestTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The divider's horizontal padding indents the entry under its bundle header and draws a
        // vertical guide line.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = Spacing.large)
                .width(1.dp),
            thickness = 2.dp,
            color = AirtableTheme.colors.foreground.subtlest,
        )
        // clip comes before clickable, so the press ripple stays inside the rounded corners.
        // Padding comes after it, so the whole padded area can be tapped.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(CornerRadii.small))
                .clickable(
                    onClickLabel = pageMetadata.name,
                    onClick = {
                        openPage(pageMetadata.id)
                    },
                )
                .padding(horizontal = Spacing.xlarge, vertical = Spacing.medium)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = pageMetadata.name,
                color = if (isVisible) {
                    AirtableTheme.colors.foreground.default
                } else {
                    AirtableTheme.colors.quieter
                },
                style = AirtableTheme.typography.header.xsmall.copy(
                    fontWeight = FontWeight.W500,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The asterisk is drawn only for pages that are not visible, and it is tinted the same
            // quieter color as their names.
            if (!isVisible) {
                Icon(
                    painter = painterResource(R.drawable.ic_asterisk),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.small)
                        .size(IconSizes.small),
                    tint = AirtableTheme.colors.quieter,
                )
            }
        }
    }
}

/**
 * Tests look up these tags, so renaming a value breaks every test that searches for the old
 * string.
 */
const val PageBundleRowTestTag = "PageBundleRowTestTag"

const val PageBundleEntryRowTestTag = "PageBundleEntryRowTestTag"

/**
 * Design-time preview of a visible entry, with an empty openPage callback and sample metadata.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPageEntryRow() {
    AirtableTheme {
        PageEntryRow(
            isVisible = true,
            pageMetadata = PageMetadata.Entry(
                id = PageId("pagHgXCGVQuWullB_pagHgXCGVQuWullB"),
                isPublished = true,
                lastClearUnpublishedChangesTime = null,
                lastPublishedRevisionChangeTime = null,
                lastWorkingDraftModifiedTime = null,
                isFormRow = false,
                hiddenLockedSections = emptyList(),
                name = "Page Name",
                index = "0"
            ),
            openPage = {

            },
        )
    }
}
