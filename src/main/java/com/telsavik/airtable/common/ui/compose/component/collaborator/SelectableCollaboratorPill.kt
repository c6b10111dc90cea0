/*
 * Draws a collaborator pill with a check icon that shows whether the collaborator is selected.
 * SelectableCollaboratorPill hands its image, text, deactivated flag and click handler to
 * BaseCollaboratorPill and passes CheckIcon in as the content lambda. CheckIcon picks a drawable
 * and a localized content description from isSelected. Each composable here puts a Sentry tag
 * first and chains the caller's modifier after it. A preview draws the pill for cases supplied by
 * a parameter provider.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SelectableCollaboratorPill(
    modifier: Modifier = Modifier,
    image: AvatarSource,
    mentionText: String,
    isSelected: Boolean,
    isCollaboratorDeactivated: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // The tag comes first and the caller's modifier is added after it with then, so the tag is
    // always in the chain whatever the caller passes.
    val rootModifier = Modifier.sentryTag("SelectableCollaboratorPill").then(modifier)
    BaseCollaboratorPill(
        modifier = rootModifier,
        image = image,
        mentionText = mentionText,
        deactivated = isCollaboratorDeactivated,
        onClick = onClick,
    ) {
        // fillMaxHeight plus aspectRatio(1.0f) makes the icon a square as tall as the space the
        // pill gives it, so a 24dp tall slot gives a 24 by 24 icon.
        val checkboxModifier = Modifier.sentryTag("SelectableCollaboratorPill").then(Modifier.fillMaxHeight().aspectRatio(1.0f))
        CheckIcon(
            isSelected = isSelected,
            modifier = checkboxModifier,
        )
    }
}

@Composable
private fun CheckIcon(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    val rootModifier = Modifier.sentryTag("CheckIcon").then(modifier)
    // Only the drawable and the description string change with the state, so screen readers
    // announce selected or not selected.
    if (isSelected) {
        ScalingDrawable(
            resId = R.drawable.ic_check_selected,
            contentDescription = stringResource(R.string.content_description_selected),
            modifier = rootModifier,
        )
    } else {
        ScalingDrawable(
            resId = R.drawable.ic_check_unselected,
            contentDescription = stringResource(R.string.content_description_not_selected),
            modifier = rootModifier,
        )
    }
}

/**
 * Uses a fixed name and no click handler, while image, selection and deactivation vary with each
 * provided case.
 */
@Composable
@Preview
private fun SelectableCollaboratorPillPreview(
    @PreviewParameter(SelectableCollaboratorPillPreviewParameterProvider::class) parameters: SelectableCollaboratorPillPreviewParameters
) {
    AirtableTheme {
        SelectableCollaboratorPill(
            image = parameters.image,
            mentionText = "Jimmy John Jr.",
            isCollaboratorDeactivated = parameters.isCollaboratorDeactivated,
            isSelected = parameters.isSelected,
        )
    }
}
