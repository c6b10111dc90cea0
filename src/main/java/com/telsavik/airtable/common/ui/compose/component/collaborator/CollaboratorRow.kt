/*
 * Lays out one collaborator as a horizontal row: the avatar with an optional overlaid badge, a
 * text column that takes all leftover width, and up to two optional trailing slots. Nothing is
 * remembered or shared between calls, so the row depends only on its arguments.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * One collaborator: avatar (with an optional badge at its bottom end corner), heading and optional
 * subheading, then any trailing content at the end of the row.
 */
@Composable
fun CollaboratorRow(
    heading: String,
    subheading: String?,
    avatarSource: AvatarSource,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable () -> Unit)? = null,
    trailingContentTransparentBackground: (@Composable () -> Unit)? = null,
    badgeContent: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box stacks the badge on top of the avatar. The badge is aligned within the avatar's
        // bounds and does not take a slot of its own in the row.
        Box {
            // The heading is also passed as the avatar's name.
            Avatar(
                name = heading,
                image = avatarSource,
                modifier = Modifier.size(IconSizes.large),
            )
            if (badgeContent != null) {
                Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                    badgeContent()
                }
            }
        }
        // weight(1f) lets the column take whatever space the avatar and trailing slots leave. Long
        // text is then cut to one ellipsized line and cannot push trailing content out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = heading,
                style = AirtableTheme.typography.text.largeStrong,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null subheading drops the second line entirely. An empty string still adds an
            // empty Text.
            subheading?.let {
                Text(
                    text = it,
                    style = AirtableTheme.typography.text.defaultNormal,
                    color = AirtableTheme.colors.foreground.subtle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // When both trailing slots are given, the transparent-background slot always comes before
        // trailingContent.
        trailingContentTransparentBackground?.invoke()
        trailingContent?.invoke()
    }
}
