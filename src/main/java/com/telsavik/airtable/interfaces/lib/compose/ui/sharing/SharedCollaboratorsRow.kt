/*
 * Lays out collaborators in one horizontal row, with the avatars going to FacePile and the names
 * to TextListWithOthers, in that order. The two lists are passed separately, and nothing here
 * checks that their sizes or orders match. A private preview renders FacePile alone, with three
 * single-letter avatars, inside AirtableTheme.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.component.row.TextListWithOthers
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.collaborators.FacePile

/**
 * An avatar facepile followed by a text list of the collaborators' names.
 */
@Composable
internal fun SharedCollaboratorsRow(
    avatars: List<AvatarSource>,
    names: List<String>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the Row, whose children are centered vertically with
    // Spacing.normal between them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
    ) {
        FacePile(
            avatars = avatars,
        )
        // The names are styled from the theme, using defaultNormal text in the quieter color.
        TextListWithOthers(
            textList = names,
            style = AirtableTheme.typography.text.defaultNormal,
            color = AirtableTheme.colors.quieter,
        )
    }
}

@Preview
@Composable
private fun FacePilePreview() {
    // AirtableTheme wraps the preview because the avatar colors below are read from
    // AirtableTheme.colors.
    AirtableTheme {
        FacePile(
            avatars = listOf(
                AvatarSource.SingleLetter(
                    "A",
                    AirtableTheme.colors.blueExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    "B",
                    AirtableTheme.colors.greenExtended.normal,
                ),
                AvatarSource.SingleLetter(
                    "C",
                    AirtableTheme.colors.orangeExtended.normal,
                ),
            ),
        )
    }
}
