/*
 * Builds the comment box for row activity: a multi-line text field, a round send button and a row
 * of collaborator pills for mentions. CommentInputView connects this UI to CommentInputViewModel.
 * It passes a config on every composition, collects the model's state, and routes text edits, pill
 * taps and send taps back to the model. When the model puts a string in commentStringToSend, an
 * effect hands that string to the caller and then tells the model it was sent. Focus is kept as
 * local state in the content, and it controls both whether the send button shows and whether the
 * picker shows.
 */
package com.telsavik.airtable.feat.rowactivity

import android.text.InputType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Passed as maxLines to the ComposeEditText below.
 */
private const val COMMENT_INPUT_MAX_LINES = 5

@Composable
fun CommentInputView(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId?,
    onSendClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: CommentInputViewModel = scopedViewModel(),
) {
    // The config is rebuilt from the arguments, the theme's hyperlink color and a string resource
    // on each composition, so the mention color and the fallback name follow the current theme and
    // locale.
    model.ConfigurationListener(
        CommentInputViewModel.Config(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            fallbackCollaboratorName = stringResource(R.string.collaborator_field_unknown_user),
            mentionColor = AirtableTheme.colors.hyperlink.primary.toArgb(),
        ),
    )
    val state by model.state.collectAsState()
    val commentStringToSend = state.commentStringToSend
    // Keyed on commentStringToSend, so this runs on first composition and again each time the
    // value changes. For example, if the model sets "Hi", the caller receives onSendClick("Hi")
    // and then onCommentSent() runs. When the value is null, the caller is not called, but
    // onCommentSent still runs. The caller is given the text before the model is notified.
    LaunchedEffect(commentStringToSend) {
        state.commentStringToSend?.let { onSendClick(it) }
        model.onCommentSent()
    }

    CommentInputViewContent(
        modifier = modifier,
        state = state,
        onInputValueChanged = { newState ->
            model.onInputValueChanged(newState)
        },
        onCollaboratorSelected = model::onCollaboratorSelected,
        onSendClick = {
            model.onSendClick()
        },
    )
}

@Composable
private fun CommentInputViewContent(
    state: CommentInputViewState,
    onInputValueChanged: (EditTextState) -> Unit,
    onCollaboratorSelected: (AppBlanketCollaboratorInfo) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Focus lives here rather than in the model. It starts false and returns to false whenever
        // this content leaves composition.
        var isFocused by remember { mutableStateOf(false) }
        Row(
            modifier = modifier
                .padding(Spacing.large)
                .clip(RoundedCornerShape(CornerRadii.large))
                .background(AirtableTheme.colors.background.subtle),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ComposeEditText(
                value = state.editTextState,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = InputFieldDefaults.defaultSingleLineHeight)
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small),
                onStateChange = onInputValueChanged,
                onFocusChange = {
                    isFocused = it
                },
                hint = stringResource(R.string.add_a_comment_or_mention),
                hintColor = AirtableTheme.colors.foreground.subtler,
                textStyle = AirtableTheme.typography.text.largeNormal,
                maxLines = COMMENT_INPUT_MAX_LINES,
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            )
            // Enabled only when the text has non-whitespace characters, so "   " keeps it
            // disabled.
            SendButton(
                enabled = state.editTextState.text.isNotBlank(),
                focused = isFocused,
                onClick = onSendClick,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(
                        start = Spacing.normal,
                        top = 0.dp,
                        end = Spacing.normal,
                        bottom = Spacing.small,
                    ),
            )
        }
        // The picker follows the same focus flag, so suggestions appear only while the field is
        // focused.
        CollaboratorPicker(
            collaborators = state.suggestedCollaborators,
            visible = isFocused,
            onCollaboratorClick = onCollaboratorSelected,
        )
    }
}

@Composable
private fun SendButton(
    enabled: Boolean,
    focused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // There are three outcomes. With no sendable text and no focus, nothing is drawn. With focus
    // but no sendable text, a disabled button with a transparent container is drawn. With sendable
    // text, the filled button is drawn. The three previews at the end match these cases.
    if (!enabled && !focused) {
        return
    }
    val colors = ButtonDefaults.buttonColors(
        containerColor = AirtableTheme.colors.hyperlink.primary,
        contentColor = AirtableTheme.colors.background.default,
        disabledContainerColor = AirtableTheme.colors.transparent,
        disabledContentColor = AirtableTheme.colors.foreground.subtler,
    )

    Button(
        onClick = onClick,
        modifier = modifier.size(28.dp),
        enabled = enabled,
        shape = AirtableButtonDefaults.roundedShapeNormal,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(),
        contentPadding = PaddingValues(0.dp),
    ) {
        // No text
    }
}

@Composable
private fun CollaboratorPicker(
    collaborators: List<AppBlanketCollaboratorInfo>,
    visible: Boolean,
    onCollaboratorClick: (AppBlanketCollaboratorInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both conditions must hold: at least one suggestion exists and the field is focused. Changes
    // in either one animate the row in or out.
    AnimatedVisibility(
        visible = collaborators.isNotEmpty() && visible,
    ) {
        // The row's height is only allowed to grow, so switching to shorter pills does not make
        // the layout below jump.
        LazyRow(
            modifier = modifier
                .neverDecreaseHeight(),
            contentPadding = PaddingValues(
                start = Spacing.large,
                end = Spacing.large,
                bottom = Spacing.large,
            ),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        ) {
            items(
                items = collaborators,
                key = { metadata -> metadata.id ?: metadata.hashCode() },
            ) { metadata ->
                CollaboratorPill(
                    image = rememberCollaboratorPillImage(metadata),
                    mentionText = metadata.getFullDisplayName(
                        displayNameFallback = stringResource(R.string.collaborator_field_unknown_user),
                    ),
                    isCollaboratorDeactivated = metadata.isDeactivated,
                    onClick = {
                        onCollaboratorClick(metadata)
                    },
                )
            }
        }
    }
}

/**
 * After each layout, the measured height is stored in remembered state and applied as a minimum
 * height. For example, if the row first measures 40dp and later content needs only 30dp, the
 * minimum stays at 40dp. onGloballyPositioned sits outside heightIn, so the size it reports
 * already includes that minimum, and the stored value can only stay the same or increase. The
 * stored height resets when the modified composable leaves composition.
 */
@Composable
private fun Modifier.neverDecreaseHeight(): Modifier {
    var height by remember { mutableStateOf(0.dp) }
    val localDensity = LocalDensity.current
    return onGloballyPositioned {
        with(localDensity) {
            height = it.size.height.toDp()
        }
    }.heightIn(min = height)
}

/**
 * Shows the content with no suggestions, empty text and nothing pending to send, so the send
 * button is hidden and the picker stays collapsed.
 */
@Preview
@Composable
private fun CommentInputViewContentPreview() {
    AirtableTheme {
        CommentInputViewContent(
            state = CommentInputViewState(emptyList(), EditTextState(), null),
            onCollaboratorSelected = {},
            onInputValueChanged = {},
            onSendClick = {},
        )
    }
}

/**
 * Both flags are false, so SendButton returns early and this preview renders nothing.
 */
@Preview
@Composable
private fun SendButtonInactivePreview() {
    AirtableTheme {
        SendButton(
            enabled = false,
            focused = false,
            onClick = {},
        )
    }
}

/**
 * Focused with no text, so this shows the disabled style with a transparent container and subtler
 * content color.
 */
@Preview
@Composable
private fun SendButtonFocusedPreview() {
    AirtableTheme {
        SendButton(
            enabled = false,
            focused = true,
            onClick = {},
        )
    }
}

/**
 * Enabled and focused, so this shows the filled hyperlink-colored button.
 */
@Preview
@Composable
private fun SendButtonFilledPreview() {
    AirtableTheme {
        SendButton(
            enabled = true,
            focused = true,
            onClick = {},
        )
    }
}
