/*
 * Draws the empty state of an async cell's detail view, with one layout for while a value is
 * generating and another for when it is not. AsyncCellEmptyView reads only isLoading to choose
 * between GeneratingView and SteadyView. In the generating layout every other argument is ignored,
 * including content and errorMessage. Both branches emit several sibling composables straight into
 * AsyncCellEmptyView's Column, so Spacing.normal separates the field, the call-to-action row and
 * the error view. The previews exercise these branches, plus the two call-to-action rows on their
 * own.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Both layouts use this height. The generating box is fixed at it, while the steady box only uses
 * it as a minimum, so the two states start the same height but the steady one can grow with its
 * content.
 */
val asyncTextTextFieldHeight = 96.dp
val thinBorderSize = 1.dp

/**
 * Layout for an empty async cell. isLoading selects the branch, and the remaining flags and
 * content matter only when isLoading is false.
 */
@Composable
internal fun AsyncCellEmptyView(
    doesNeedRegeneration: Boolean,
    errorMessage: AnnotatedString?,
    isAiEnabled: Boolean,
    isLoading: Boolean,
    isEditable: Boolean,
    isGenerateWithAiCTAEnabled: Boolean,
    onGenerateWithAiClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier.sentryTag("AsyncCellEmptyView"),
    ) {
        // The children of SteadyView and GeneratingView land directly in this Column, so the
        // spacedBy gap applies between each of their top-level pieces.
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.normal),
            horizontalAlignment = Alignment.Start
        ) {
            if (isLoading) {
                GeneratingView()
            } else {
                SteadyView(
                    doesNeedRegeneration = doesNeedRegeneration,
                    errorMessage = errorMessage,
                    isEditable = isEditable,
                    isGenerateWithAiCTAEnabled = isGenerateWithAiCTAEnabled,
                    isAiEnabled = isAiEnabled,
                    onGenerateWithAiClick = onGenerateWithAiClick,
                    content = content,
                )
            }
        }
    }
}

/**
 * Shows the caller's content in a bordered box, an optional generate button, and the error view.
 * With isEditable false, only the box and the error view remain.
 */
@Composable
private fun SteadyView(
    doesNeedRegeneration: Boolean,
    errorMessage: AnnotatedString?,
    isEditable: Boolean,
    isGenerateWithAiCTAEnabled: Boolean,
    isAiEnabled: Boolean,
    onGenerateWithAiClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // defaultMinSize keeps the box at least 96 dp tall even when content is empty, as in the
    // previews, and lets it grow taller for longer content.
    Box(
        modifier = Modifier
            .sentryTag("SteadyView")
            .fillMaxWidth()
            .defaultMinSize(minHeight = asyncTextTextFieldHeight)
            .border(
                width = thinBorderSize,
                color = AirtableTheme.colors.border.default,
                shape = RoundedCornerShape(CornerRadii.large),
            )
            .padding(horizontal = Spacing.medium, vertical = Spacing.normal),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }

    if (isEditable) {
        // The button's isLoading input is doesNeedRegeneration, not the cell's own isLoading. That
        // flag is always false whenever this branch runs.
        GenerateWithAICtaSteady(
            isEnabled = isGenerateWithAiCTAEnabled,
            isLoading = doesNeedRegeneration,
            onClick = onGenerateWithAiClick
        )
    }
    // Called on every steady render regardless of isEditable. Any handling of a null errorMessage
    // or disabled AI is left to AsyncCellErrorView.
    AsyncCellErrorView(isAiEnabled, errorMessage)
}

/**
 * Placeholder field stacked above a non-clickable "generating" label. Neither piece takes any
 * input.
 */
@Composable
private fun GeneratingView() {
    EmptyAsyncTextFieldGenerating()
    GenerateWithAICtaGenerating()
}

@Composable
private fun EmptyAsyncTextFieldGenerating() {
    // The height is fixed rather than a minimum, so this placeholder never grows.
    Box(
        modifier = Modifier
            .sentryTag("EmptyAsyncTextFieldGenerating")
            .fillMaxWidth()
            .height(asyncTextTextFieldHeight)
            .aiGeneratingAnimatedBorder(RoundedCornerShape(CornerRadii.large))
            .clip(RoundedCornerShape(CornerRadii.large))
            .background(AirtableTheme.colors.background.default)
            .padding(Spacing.normal),
        contentAlignment = Alignment.TopStart
    ) {
        // The box's Spacing.normal padding is added to this start and top padding. For example, if
        // Spacing.normal were 8 dp, the spinner would sit 16 dp in from the top-left edge.
        CircularProgressIndicator(
            modifier = Modifier
                .sentryTag("EmptyAsyncTextFieldGenerating")
                .padding(start = Spacing.normal, top = Spacing.normal)
                .size(IconSizes.normal),
            color = AirtableTheme.colors.neutrals.darken2
        )
    }
}

/**
 * Full-width generate button. isEnabled controls both clickability and the text colour, while the
 * icon tint also depends on isLoading through iconColor.
 */
@Composable
private fun GenerateWithAICtaSteady(
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .sentryTag("GenerateWithAICtaSteady")
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onClick)
            .border(
                width = thinBorderSize,
                color = AirtableTheme.colors.border.default,
                shape = RoundedCornerShape(CornerRadii.large),
            )
            .padding(Spacing.normal),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .sentryTag("GenerateWithAICtaSteady")
                .size(IconSizes.small),
            painter = painterResource(R.drawable.ic_ai_assistant),
            contentDescription = stringResource(R.string.interface_ai_field_generate_with_ai),
            tint = iconColor(isLoading, isEnabled),
        )
        Text(
            modifier = Modifier
                .sentryTag("GenerateWithAICtaSteady")
                .padding(start = Spacing.xsmall),
            text = stringResource(R.string.interface_ai_field_generate_with_ai),
            color = if (isEnabled) {
                AirtableTheme.colors.foreground.default
            } else {
                AirtableTheme.colors.foreground.subtler
            },
            style = AirtableTheme.typography.label.defaultStrong,
        )
    }
}

/**
 * Plain Text standing in for the button while generating. It has no click handling, and its border
 * and text share the spinner's neutrals.darken2 colour.
 */
@Composable
private fun GenerateWithAICtaGenerating() {
    Text(
        modifier = Modifier
            .sentryTag("GenerateWithAICtaGenerating")
            .fillMaxWidth()
            .border(
                width = thinBorderSize,
                color = AirtableTheme.colors.neutrals.darken2,
                shape = RoundedCornerShape(CornerRadii.large),
            )
            .padding(Spacing.normal),
        text = stringResource(R.string.interface_ai_field_generating),
        color = AirtableTheme.colors.neutrals.darken2,
        style = AirtableTheme.typography.label.defaultStrong,
        textAlign = TextAlign.Center,
    )
}

/**
 * Rendered once for each Boolean the provider supplies, showing the loading and steady branches
 * with no error.
 */
@Preview
@Composable
private fun AsyncTextDetailViewEmptyPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) isLoading: Boolean) {
    AirtableTheme {
        Box(
            modifier = Modifier
                .sentryTag("AsyncTextDetailViewEmptyPreview")
                .padding(Spacing.large),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncCellEmptyView(
                doesNeedRegeneration = false,
                errorMessage = null,
                isAiEnabled = true,
                isLoading = isLoading,
                isEditable = true,
                isGenerateWithAiCTAEnabled = true,
                onGenerateWithAiClick = {},
            ) {}
        }
    }
}

/**
 * With isLoading true, the error message and the regeneration flag are dropped, because the
 * generating branch does not use them.
 */
@Preview
@Composable
private fun AsyncTextDetailViewEmptyErrorPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) isLoading: Boolean) {
    AirtableTheme {
        Box(
            modifier = Modifier
                .sentryTag("AsyncTextDetailViewEmptyErrorPreview")
                .padding(Spacing.large),
            contentAlignment = Alignment.TopStart
        ) {
            val errorMessage = AnnotatedString("Some Error")
            AsyncCellEmptyView(
                doesNeedRegeneration = true,
                errorMessage = errorMessage,
                isAiEnabled = true,
                isLoading = isLoading,
                isEditable = true,
                isGenerateWithAiCTAEnabled = true,
                onGenerateWithAiClick = {},
            ) {}
        }
    }
}

/**
 * Steady layout with the button disabled, so it shows the subtler text colour and ignores taps.
 */
@Preview
@Composable
private fun AsyncTextDetailViewEmptyDisabledPreview() {
    AirtableTheme {
        AsyncCellEmptyView(
            doesNeedRegeneration = false,
            errorMessage = null,
            isAiEnabled = true,
            isLoading = false,
            isEditable = true,
            isGenerateWithAiCTAEnabled = false,
            onGenerateWithAiClick = {},
        ) {}
    }
}

@Preview
@Composable
private fun EmptyAsyncTextFieldGeneratingPreview() {
    AirtableTheme {
        EmptyAsyncTextFieldGenerating()
    }
}

/**
 * The trailing lambda fills onClick. isLoading is fixed at true, so only isEnabled varies across
 * the renders.
 */
@Preview
@Composable
private fun GenerateWithAICtaSteadyPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) enabled: Boolean) {
    AirtableTheme {
        Box(
            modifier = Modifier
                .sentryTag("GenerateWithAICtaSteadyPreview")
                .padding(Spacing.large),
            contentAlignment = Alignment.TopStart
        ) {
            GenerateWithAICtaSteady(
                enabled,
                isLoading = true,
            ) { }
        }
    }
}

@Preview
@Composable
private fun GenerateWithAICtaGeneratingPreview() {
    AirtableTheme {
        GenerateWithAICtaGenerating()
    }
}
