/*
 * Shows collaborator suggestions for a multiline editor in a dropdown popup that does not take
 * focus, shifted down by a pixel offset converted to dp. Each suggestion is a clickable row
 * holding a collaborator pill, and tapping it passes that collaborator to onMentionSelected. The
 * popup's height follows the number of suggestions up to a cap, and the list scrolls beyond that
 * cap.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

import kotlin.math.min

/**
 * Measured in rows, so a list of five or more suggestions shows four full rows and half of a
 * fifth.
 */
private const val MAX_COLLABORATOR_SUGGESTIONS_VISIBLE = 4.5f

@Composable
fun CollaboratorSuggestionsDropdown(
    expanded: Boolean,
    maxBarWidth: Dp,
    unknownCollaboratorText: String,
    collaboratorSuggestions: List<AppBlanketCollaboratorInfo>,
    onMentionSelected: (AppBlanketCollaboratorInfo) -> Unit,
    yOffsetPx: Float,
) {
    // Needed only to turn yOffsetPx into the dp offset the menu takes.
    val density = LocalDensity.current

    // Shows at most MAX_COLLABORATOR_SUGGESTIONS_VISIBLE rows before the list scrolls.
    val suggestionRowsHeight by remember(collaboratorSuggestions.size) {
        // Keyed on the list size, so it is recomputed only when the count changes; for example, 2
        // suggestions give 2 row heights and 10 give 4.5 row heights.
        derivedStateOf {
            CollaboratorDefaults.collaboratorFieldMinHeight *
                min(MAX_COLLABORATOR_SUGGESTIONS_VISIBLE, collaboratorSuggestions.size.toFloat())
        }
    }

    // An empty list keeps the menu closed, so a zero-height box is never shown. The dismiss
    // callback does nothing, so only the caller's expanded flag closes it. Because the popup is
    // not focusable, input focus stays where it was.
    DropdownMenu(
        expanded = expanded && collaboratorSuggestions.isNotEmpty(),
        onDismissRequest = {},
        offset = DpOffset(0.dp, with(density) { yOffsetPx.toDp() }),
        properties = PopupProperties(focusable = false),
    ) {
        // The fixed size bounds the lazy list, so rows beyond the height scroll instead of growing
        // the popup.
        Box(
            modifier = Modifier
                .size(width = maxBarWidth, height = suggestionRowsHeight),
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each row's key is the collaborator id, or the item's position in the list when
                // the id is null.
                items(
                    items = collaboratorSuggestions,
                    key = { it.id ?: collaboratorSuggestions.indexOf(it) },
                ) { collaborator ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = remember(onMentionSelected, collaborator) {
                                    { onMentionSelected(collaborator) }
                                },
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Deactivated collaborators are flagged to the pill, and the caller's
                        // unknown text is passed as the display-name fallback.
                        CollaboratorPill(
                            modifier = Modifier
                                .padding(
                                    horizontal = Spacing.xsmall,
                                    vertical = Spacing.xxsmall,
                                ),
                            image = rememberCollaboratorPillImage(collaborator),
                            mentionText = collaborator.getFullDisplayName(unknownCollaboratorText),
                            isCollaboratorDeactivated = collaborator.isDeactivated,
                        )
                    }
                }
            }
        }
    }
}
