/*
 * Renders a detail cell whose value is produced asynchronously, and switches between a generating
 * placeholder and a steady layout. AsyncCellViewWithContent picks one of two private layouts from
 * isGenerating alone. The steady layout wraps the caller's content in a bordered card, adds a
 * divider and an attribution row built by AttributionView, and places AsyncCellErrorView below the
 * card. AttributionView picks its label from isNewValue and the AsyncCellAttributionState variant,
 * and adds the regenerate button only when canEdit is true. The previews render these combinations
 * inside AirtableTheme.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
fun AsyncCellViewWithContent(
    state: AsyncCellAttributionState?,
    isNewValue: Boolean,
    errorText: AnnotatedString?,
    isError: Boolean,
    canEdit: Boolean,
    ctaEnabled: Boolean,
    isGenerating: Boolean,
    onGenerateWithAiClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When isGenerating is true, every other argument is dropped, including content. The caller's
    // content is not composed at all during generation, and any error, attribution or CTA state is
    // hidden until the flag clears.
    if (isGenerating) {
        GeneratingView()
    } else {
        // Arguments are passed by name because SteadyView declares its parameters in a different
        // order than this function.
        SteadyView(
            attributionState = state,
            isNewValue = isNewValue,
            isError = isError,
            errorText = errorText,
            ctaEnabled = ctaEnabled,
            canEdit = canEdit,
            onGenerateWithAiClick = onGenerateWithAiClick,
            content = content
        )
    }
}

@Composable
private fun SteadyView(
    attributionState: AsyncCellAttributionState?,
    isError: Boolean,
    ctaEnabled: Boolean,
    canEdit: Boolean,
    errorText: AnnotatedString?,
    isNewValue: Boolean,
    onGenerateWithAiClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The outer column keeps the bordered card and the error view Spacing.normal apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.normal)
    ) {
        // Main container with border
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = thinBorderSize,
                    color = AirtableTheme.colors.border.default,
                    shape = RoundedCornerShape(CornerRadii.large)
                )
        ) {
            // Content fills the top of the card. The card itself is not clipped. Below the
            // content, the divider is inset by thinBorderSize on each side so it does not cover
            // the side borders. The attribution row rounds only its bottom corners, so its subtler
            // background stays inside the border's large corners while its square top meets the
            // divider.
            content()

            // Horizontal divider
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = thinBorderSize),
                thickness = thinBorderSize,
                color = AirtableTheme.colors.border.default
            )

            // Attribution block within the main container
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = CornerRadii.large,
                            bottomEnd = CornerRadii.large
                        )
                    )
                    .background(AirtableTheme.colors.background.subtler)
                    .padding(horizontal = Spacing.medium, vertical = Spacing.normal),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // AttributionView is a RowScope extension, so it has to be called inside a Row
                // like this one. Its label uses weight(1f), which pushes the CTA to the row's end.
                AttributionView(attributionState, canEdit, ctaEnabled, isNewValue, onGenerateWithAiClick)
            }
        }
        // The error view sits outside the bordered card. It receives both the flag and the text
        // and decides from them what to show.
        AsyncCellErrorView(isError, errorText)
    }
}

/**
 * Takes no parameters, so nothing from the caller shows while generation runs: no content, no
 * attribution and no CTA.
 */
@Composable
private fun GeneratingView() {
    // The animated border comes before clip in the modifier chain, so the clip does not cut what
    // that modifier draws. The background comes after the clip and fills only the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aiGeneratingAnimatedBorder(shape = RoundedCornerShape(CornerRadii.large))
            .clip(shape = RoundedCornerShape(CornerRadii.large))
            .background(AirtableTheme.colors.background.default)
    ) {
        // A fixed height of asyncTextTextFieldHeight keeps the placeholder the same size whatever
        // the real content would be.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(asyncTextTextFieldHeight)
                .background(AirtableTheme.colors.background.default)
                .padding(Spacing.normal),
            contentAlignment = Alignment.TopStart
        ) {
            // This padding adds to the Box's own Spacing.normal padding, so the spinner sits twice
            // Spacing.normal in from the top and start edges.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(
                        start = Spacing.normal,
                        top = Spacing.normal
                    )
                    .size(IconSizes.normal),
                color = AirtableTheme.colors.border.default
            )
        }

        // Horizontal divider
        Box(
            modifier = Modifier
                .background(AirtableTheme.colors.border.default)
                .fillMaxWidth().height(1.dp)
        )

        // Attribution block within
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AirtableTheme.colors.background.subtler)
                .padding(horizontal = Spacing.medium, vertical = Spacing.normal),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shows only a text label. Unlike the steady row, there is no icon and no regenerate
            // button here.
            Text(
                text = stringResource(R.string.interface_ai_field_generating),
                modifier = Modifier
                    .padding(start = Spacing.small)
                    .padding(vertical = Spacing.normal),
                color = AirtableTheme.colors.quiet,
                style = AirtableTheme.typography.text.defaultNormal
            )
        }
    }
}

/**
 * Renders once for each state the provider supplies. Because isNewValue is false, the label comes
 * from the state variant.
 */
@Preview
@Composable
private fun SteadyViewPreview(
    @PreviewParameter(AsyncCellAttributionStateParameterProvider::class) attribution: AsyncCellAttributionState
) {
    AirtableTheme {
        Box(
            modifier = Modifier.padding(Spacing.normal),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncCellViewWithContent(
                state = attribution,
                isNewValue = false,
                errorText = null,
                isError = false,
                ctaEnabled = true,
                isGenerating = false,
                canEdit = true,
                onGenerateWithAiClick = { },
                content = { }
            )
        }
    }
}

/**
 * isNewValue is true, so every state shows the same "new value available" label. isError is true
 * but errorText is null.
 */
@Preview
@Composable
private fun SteadyViewWithCTAPreview(
    @PreviewParameter(AsyncCellAttributionStateParameterProvider::class) attribution: AsyncCellAttributionState
) {
    AirtableTheme {
        Box(
            modifier = Modifier.padding(Spacing.normal),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncCellViewWithContent(
                state = attribution,
                isNewValue = true,
                isError = true,
                errorText = null,
                ctaEnabled = true,
                isGenerating = false,
                canEdit = true,
                onGenerateWithAiClick = { },
                content = { }
            )
        }
    }
}

/**
 * canEdit is false, so the CTA is hidden and the text uses the quieter colour. Setting ctaEnabled
 * to false has no visible effect here.
 */
@Preview
@Composable
private fun SteadyViewReadOnlyPreview(
    @PreviewParameter(AsyncCellAttributionStateParameterProvider::class) attribution: AsyncCellAttributionState
) {
    AirtableTheme {
        Box(
            modifier = Modifier.padding(Spacing.normal),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncCellViewWithContent(
                state = attribution,
                isNewValue = true,
                isError = true,
                errorText = null,
                ctaEnabled = false,
                isGenerating = false,
                canEdit = false,
                onGenerateWithAiClick = { },
                content = { }
            )
        }
    }
}


/**
 * isGenerating is true, so only GeneratingView renders and the other arguments have no effect.
 */
@Preview
@Composable
private fun FilledGeneratingPreview() {
    AirtableTheme {
        AsyncCellViewWithContent(
            state = null,
            isNewValue = false,
            errorText = null,
            isError = true,
            ctaEnabled = false,
            isGenerating = true,
            canEdit = true,
            onGenerateWithAiClick = { },
            content = { }
        )
    }
}

/**
 * Draws an icon, a label and, when editable, a regenerate button in the caller's Row. The icon
 * tint comes from iconColor, which receives isNewValue and canEdit.
 */
@Composable
internal fun RowScope.AttributionView(
    state: AsyncCellAttributionState?,
    canEdit: Boolean,
    ctaEnabled: Boolean,
    isNewValue: Boolean,
    onGenerateWithAiClick: () -> Unit
) {
    Icon(
        painter = painterResource(R.drawable.ic_ai_assistant),
        contentDescription = stringResource(R.string.interface_ai_field_generated_by_ai),
        tint = iconColor(isNewValue, canEdit),
        modifier = Modifier.size(IconSizes.normal)
    )
    // isNewValue takes precedence over state. A null state gives the same "new value available"
    // text, so the two cases look the same.
    val value = if (isNewValue) {
        stringResource(R.string.interface_ai_field_new_ai_value_available)
    } else {
        when (state) {
            null -> stringResource(R.string.interface_ai_field_new_ai_value_available)
            is AsyncCellAttributionState.AI ->
                stringResource(R.string.interface_ai_field_generated_by_ai)
            is AsyncCellAttributionState.CurrentUser ->
                stringResource(R.string.interface_ai_field_edited_by_you)
            is AsyncCellAttributionState.User -> {
                // A null or blank name falls back to unknown_user. For example, a userName of "  "
                // fails isNotBlank, takeIf returns null, and the elvis picks the fallback.
                state.userName?.takeIf { it.isNotBlank() }?.let {
                    stringResource(R.string.interface_ai_field_edited_by, it)
                } ?: stringResource(R.string.unknown_user)
            }
        }
    }
    // weight(1f) lets the label take the remaining width. Its vertical padding shrinks to
    // Spacing.xsmall when isNewValue is true, which changes the row height.
    Text(
        text = value,
        modifier = Modifier.padding(start = Spacing.small).weight(1f).padding(
            vertical = if (isNewValue) Spacing.xsmall else Spacing.normal
        ),
        color = if (canEdit) AirtableTheme.colors.quiet else AirtableTheme.colors.quieter,
        style = AirtableTheme.typography.text.defaultNormal
    )
    // canEdit decides whether the button exists at all. ctaEnabled only changes its clickability
    // and tint.
    if (canEdit) {
        GenerateWithAICta(ctaEnabled, onGenerateWithAiClick)
    }
}

@Composable
private fun GenerateWithAICta(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // clickable comes after clip, so the touch area and its indication follow the rounded shape.
    // padding comes after background and clickable, so the Spacing.normal margin is both tappable
    // and filled. size then applies to the icon inside that margin. When the button is disabled it
    // stays visible but uses the neutrals.quieter tint.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_clockwise),
        contentDescription = stringResource(R.string.interface_ai_field_generate_with_ai),
        modifier = Modifier
            .border(
                width = thinBorderSize,
                color = AirtableTheme.colors.border.default,
                shape = RoundedCornerShape(CornerRadii.medium)
            )
            .clip(RoundedCornerShape(CornerRadii.medium))
            .clickable(
                enabled = enabled,
                       onClick = { onClick() }
            )
            .background(AirtableTheme.colors.background.default)
            .padding(Spacing.normal)
            .size(IconSizes.normal),
        tint = if (enabled) AirtableTheme.colors.quiet else AirtableTheme.colors.neutrals.quieter
    )
}

/**
 * The body is an empty theme block, so this preview renders nothing.
 */
@Composable
@Preview
private fun AttributionViewPreview() {
    AirtableTheme {
    }
}
