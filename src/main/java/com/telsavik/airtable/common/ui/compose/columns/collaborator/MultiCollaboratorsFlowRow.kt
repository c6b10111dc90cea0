/*
 * Lays out collaborator pills that wrap onto new lines when the width runs out. Each pill gets a
 * cached avatar with state icons turned off, so it shows only a picture or an initial. The shared
 * text is used as the name for collaborators that have no display name. The row stays at least the
 * field's minimum height, even for an empty list.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.telsavik.airtable.common.ui.compose.columns.collaborator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

@Composable
fun MultiCollaboratorsFlowRow(
    collaborators: List<AppBlanketCollaboratorInfo>,
    unknownCollaboratorText: String,
    modifier: Modifier = Modifier
) {
    // Spacing is applied horizontally between pills, while the vertical padding on each pill
    // separates the wrapped lines.
    FlowRow(
        modifier = modifier
            .defaultMinSize(minHeight = CollaboratorDefaults.collaboratorFieldMinHeight),
        horizontalArrangement = Arrangement.spacedBy(Spacing.xxsmall),
        verticalArrangement = Arrangement.Center,
    ) { collaborators.forEach { collaboratorInfo ->
        val image = rememberCollaboratorPillImage(collaboratorInfo, useUserStateIcon = false)
        // The deactivated flag is passed through, so the pill can render inactive collaborators
        // differently.
        CollaboratorPill(
            modifier = Modifier.padding(vertical = Spacing.xxsmall),
            image = image,
            mentionText = collaboratorInfo.getFullDisplayName(displayNameFallback = unknownCollaboratorText),
            isCollaboratorDeactivated = collaboratorInfo.isDeactivated,
        )
    }}
}
