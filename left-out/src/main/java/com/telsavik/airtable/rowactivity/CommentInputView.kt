/*
 * Draws a comment box: a text field with a round send button, and below it a sideways-scrolling
 * row of collaborator pills. CommentInputView gets a CommentInputViewModel, passes it a Config,
 * collects its state and hands that state to a stateless content composable, with the view model's
 * methods as callbacks. When the state holds a comment to send, a launched effect passes it to the
 * caller and then calls onCommentSent. Whether the field has focus is kept only in the UI. It
 * decides whether the send button shows, together with the text, and whether the picker shows,
 * together with the suggestions.
 */
package com.telsavik.airtable.rowactivity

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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorPill
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Passed to ComposeEditText as maxLines. The field itself starts at the single-line input height
 * set by heightIn.
 */
private const val COMMENT_INPUT_MAX_LINES = 5

/**
 * The default view model comes from the factory provider in LocalDefaultViewModelFactoryProvider
 * when one is present, using its default factory and creation extras through HiltViewModelFactory.
 * Without a provider it falls back to hiltViewModel() on the nearest owner.
 */
@Composable
fun CommentInputView(
    applicationId: String,
    pageBundleId: PageBundleId?,
    onSendClick: (message: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CommentInputViewModel = LocalDefaultViewModelFactoryProvider.current?.let { factoryProvider ->
        viewModel(
            factory = HiltViewModelFactory(LocalContext.current, factoryProvider.defaultViewModelProviderFactory),
            extras = factoryProvider.defaultViewModelCreationExtras,
        )
    } ?: hiltViewModel()
) {
    // The fallback name and the color are worked out here because string resources and theme
    // colors can only be read during composition. The color goes over as an ARGB Int.
    viewModel.ConfigurationListener(
        CommentInputViewModel.Config(
            applicationId,
            pageBundleId,
            stringResource(R.string.collaborator_field_unknown_user),
            AirtableTheme.colors.blueExtended.normal.toArgb(),
            null
        )
    )
    val stateFlow = viewModel.state
    val state by stateFlow.collectAsState()
    // The effect restarts each time commentStringToSend changes, and also runs once on first
    // composition. The caller's onSendClick runs only when the value is non-null, but
    // onCommentSent is called on every run.
    LaunchedEffect(state.commentStringToSend) {
        state.commentStringToSend?.let(onSendClick)
        viewModel.onCommentSent()
    }
    CommentInputViewContent(
        state = state,
        onValueChange = viewModel::onInputValueChanged,
        onCollaboratorClick = viewModel::onCollaboratorSelected,
        onSendClick = viewModel::onSendClick,
        modifier = modifier,
    )
}

/**
 * Takes only plain state and lambdas, with no view model, so previews can show it with made-up
 * state.
 */
@Composable
private fun CommentInputViewContent(
    state: CommentInputViewState,
    onValueChange: (EditTextState) -> Unit,
    onCollaboratorClick: (AppBlanketCollaboratorInfo) -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column {
        // Remembered above both the Row and the picker so the send button and the collaborator
        // picker react to the same focus value.
        var isInputFocused by remember { mutableStateOf(false) }
        Row(
            modifier = modifier
                .padding(Spacing.large)
                .clip(RoundedCornerShape(CornerRadii.large))
                .background(AirtableTheme.colors.background.subtle),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the field all the width the send button leaves free. The input type
            // asks for plain text with sentence capitals and lets Enter add a new line instead of
            // sending.
            ComposeEditText(
                editTextState = state.editTextState,
                onValueChange = onValueChange,
                onFocusChanged = {
                    isInputFocused = it
                },
                textStyle = AirtableTheme.typography.text.largeNormal,
                placeholder = stringResource(R.string.add_a_comment_or_mention),
                placeholderColor = AirtableTheme.colors.foreground.subtler,
                maxLines = COMMENT_INPUT_MAX_LINES,
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = InputFieldDefaults.defaultSingleLineHeight)
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small),
            )
            // Lined up with the bottom of the Row, so the button sits beside the last line while
            // the field grows upward to its five lines.
            SendButton(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(start = Spacing.normal, end = Spacing.normal, bottom = Spacing.small),
                enabled = state.editTextState.text.isNotBlank(),
                isFocused = isInputFocused,
                onClick = onSendClick
            )
        }
        CollaboratorPicker(
            collaborators = state.suggestedCollaborators,
            isInputFocused = isInputFocused,
            onCollaboratorClick = onCollaboratorClick
        )
    }
}

@Composable
private fun SendButton(
    enabled: Boolean,
    isFocused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // There are three cases. With text present the button is active. With blank text and focus it
    // shows with a transparent background and the subtler foreground. With neither, nothing is
    // composed and the field takes the whole row.
    if (enabled || isFocused) {
        Button(
            modifier = modifier.size(28.dp),
            onClick = onClick,
            enabled = enabled,
            shape = AirtableButtonDefaults.roundedShapeNormal,
            colors = ButtonDefaults.buttonColors(
                containerColor = AirtableTheme.colors.blueExtended.normal,
                contentColor = AirtableTheme.colors.background.default,
                disabledContainerColor = AirtableTheme.colors.transparent,
                disabledContentColor = AirtableTheme.colors.foreground.subtler,
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(),
            contentPadding = PaddingValues(0.dp)
        ) {
        }
    }
}

@Composable
private fun CollaboratorPicker(
    collaborators: List<AppBlanketCollaboratorInfo>,
    isInputFocused: Boolean,
    onCollaboratorClick: (AppBlanketCollaboratorInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both a non-empty suggestion list and a focused field are needed. If the list empties or
    // focus leaves, the row animates out.
    AnimatedVisibility(visible = collaborators.isNotEmpty() && isInputFocused) {
        LazyRow(
            modifier = modifier.neverDecreaseHeight(),
            contentPadding = PaddingValues(start = Spacing.large, end = Spacing.large, bottom = Spacing.large),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
        ) {
            // Lazy list keys must be unique. The id is used, and when it is null the item's
            // hashCode stands in, so two collaborators with equal ids would clash.
            items(
                items = collaborators,
                key = { collaborator ->
                    collaborator.id ?: collaborator.hashCode()
                }
            ) { collaborator ->
                val imageData =
                    collaborator.rememberCollaboratorPillImage()
                // Looked up inside each item because getFullDisplayName needs a fallback when no
                // name can be made.
                val unknownUser = stringResource(id = R.string.collaborator_field_unknown_user)
                CollaboratorPill(
                    image = imageData,
                    name = collaborator.getFullDisplayName(unknownUser),
                    isDeactivated = collaborator.isDeactivated,
                    onClick = {
                        onCollaboratorClick(collaborator)
                    }
                )
            }
        }
    }
}

/**
 * The height measured last becomes the minimum for the next layout, so the measured height can
 * only stay the same or grow. For example, if pills first lay out at 40dp and later content needs
 * only 32dp, the row still measures 40dp. The stored value lives only as long as this call site
 * stays in composition.
 */
@Composable
private fun Modifier.neverDecreaseHeight(): Modifier {
    // Uses the last observed height as the minimum height, so the content never shrinks.
    var maxObservedHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    return this
        .onGloballyPositioned {
            // Turns the pixel height into dp with the current density. Writing the state triggers
            // a new composition with the raised minimum.
            maxObservedHeight = with(density) { it.size.height.toDp() }
        }
        .heightIn(min = maxObservedHeight)
}

/**
 * Shows the content with no suggestions and an empty edit state and no focus, so the picker stays
 * hidden.
 */
@Preview
@Composable
private fun CommentInputViewContentPreview() {
    CommentInputViewContent(
        state = CommentInputViewState(emptyList(), EditTextState(), null),
        onValueChange = {},
        onCollaboratorClick = {},
        onSendClick = {},
    )
}

/**
 * Not enabled and not focused, so SendButton composes nothing and this preview is empty apart from
 * its padding.
 */
@Preview
@Composable
private fun SendButtonInactivePreview() {
    SendButton(
        modifier = Modifier.padding(Spacing.large),
        enabled = false,
        isFocused = false,
        onClick = {}
    )
}

/**
 * Shows the disabled look that appears while the field has focus but no text.
 */
@Preview
@Composable
private fun SendButtonFocusedPreview() {
    SendButton(
        modifier = Modifier.padding(Spacing.large),
        enabled = false,
        isFocused = true,
        onClick = {}
    )
}

/**
 * Shows the active button in the blue container color, as when the field holds non-blank text.
 */
@Preview
@Composable
private fun SendButtonFilledPreview() {
    SendButton(
        modifier = Modifier.padding(Spacing.large),
        enabled = true,
        isFocused = false,
        onClick = {}
    )
}
