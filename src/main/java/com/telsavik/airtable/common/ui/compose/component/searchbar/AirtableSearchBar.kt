/*
 * Draws a single-line search field inside a rounded pill, with a clear icon and an optional cancel
 * text button beside it, and keeps the query in an AirtableSearchBarState. Typing, the clear icon
 * and cancel all write to that state. A snapshotFlow watches the query and reports each new value
 * to the caller, so callers get updates no matter what changed the text. Focus changes are stored
 * in the state as well, and they decide whether the cancel button shows. One overload builds the
 * state from an initial string and hands off to the other, which does all the work.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.searchbar

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Both the inner search pill and the cancel button use this fixed height, so they line up
 * vertically in the outer row.
 */
private val BrowseSearchBarHeight = 40.dp

/**
 * This overload only remembers a state seeded with initialValue and passes every other argument
 * through unchanged. Use the overload that takes a state when the caller needs to read or reset
 * the query from outside.
 */
@Composable
fun AirtableSearchBar(
    @StringRes placeholderTextRes: Int,
    @StringRes clearTextRes: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    initialValue: String,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    alwaysShowCancelWhenFocused: Boolean = false,
    alwaysShowCancel: Boolean = false,
    onCancelClicked: () -> Unit = {},
    requestFocus: Boolean = false,
) = AirtableSearchBar(
    placeholderTextRes = placeholderTextRes,
    clearTextRes = clearTextRes,
    modifier = modifier,
    backgroundColor = backgroundColor,
    state = rememberAirtableSearchBarState(initialValue = initialValue),
    onValueChange = onValueChange,
    onFocusChange = onFocusChange,
    alwaysShowCancelWhenFocused = alwaysShowCancelWhenFocused,
    alwaysShowCancel = alwaysShowCancel,
    onCancelClicked = onCancelClicked,
    requestFocus = requestFocus,
)

@Composable
fun AirtableSearchBar(
    @StringRes placeholderTextRes: Int,
    @StringRes clearTextRes: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    state: AirtableSearchBarState = rememberAirtableSearchBarState(),
    onValueChange: (String) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    alwaysShowCancelWhenFocused: Boolean = false,
    alwaysShowCancel: Boolean = false,
    onCancelClicked: () -> Unit = {},
    requestFocus: Boolean = false,
) {
    // Kept across recompositions and attached to the text field below, so the requestFocus effect
    // at the end can target it.
    val requester = remember { FocusRequester() }
    // Forward every change of the query to the caller.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    // The flow is keyed on state, so a new state object gets a new flow and the LaunchedEffect
    // restarts its collection. rememberUpdatedState lets a new onValueChange lambda take effect
    // without restarting. snapshotFlow emits the current query first and skips equal consecutive
    // values, so the caller also receives the starting text.
    val searchQueryFlow = remember(state) { snapshotFlow { state.searchQuery } }
    LaunchedEffect(key1 = searchQueryFlow) {
        searchQueryFlow.collect {
            currentOnValueChange.value(it)
        }
    }

    Surface(
        color = backgroundColor,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the pill all the width the cancel button does not use. The cancel
            // button sits outside the pill and keeps its own width.
            Row(
                modifier = Modifier
                    .background(
                        color = AirtableTheme.colors.background.subtle,
                        shape = RoundedCornerShape(CornerRadii.large),
                    )
                    .weight(1f)
                    .height(BrowseSearchBarHeight)
                    .padding(Spacing.normal),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = com.telsavik.airtable.common.ui.compose.R.drawable.ic_magnifying_glass),
                    contentDescription = stringResource(com.telsavik.airtable.common.ui.compose.R.string.content_description_search),
                    modifier = Modifier.size(IconSizes.normal),
                    tint = AirtableTheme.colors.foreground.default,
                )
                // The field writes straight into state.searchQuery and emits nothing itself. The
                // snapshotFlow above picks up the change and forwards it.
                BasicTextField(
                    value = state.searchQuery,
                    onValueChange = { state.searchQuery = it },
                    modifier = Modifier
                        .padding(horizontal = Spacing.small)
                        .focusRequester(requester)
                        .onFocusChanged {
                            state.textFieldFocused = it.isFocused
                            onFocusChange(it.isFocused)
                        }
                        .weight(1f),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            state.focusManager.clearFocus()
                        },
                    ),
                    textStyle = AirtableTheme.typography.text.largeNormal.copy(
                        color = LocalContentColor.current,
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(LocalContentColor.current),
                    interactionSource = state.interactionSource,
                    decorationBox = textFieldDecorationBox(
                        searchQuery = state.searchQuery,
                        placeholderTextRes = placeholderTextRes,
                        interactionSource = state.interactionSource,
                    ),
                )
                // Tapping the clear icon sets the query to "". That hides the icon again, and the
                // snapshotFlow reports the empty string to onValueChange.
                AnimatedVisibility(
                    visible = state.searchQuery.isNotEmpty(),
                ) {
                    SearchClearButton(
                        onClick = { state.searchQuery = "" },
                    )
                }
            }
            // Example: with an empty query, a focused field and alwaysShowCancelWhenFocused set to
            // true, the button shows. Once the field loses focus it hides, unless alwaysShowCancel
            // is true. Any non-empty query shows the button whatever the flags are.
            AnimatedVisibility(
                visible = state.searchQuery.isNotEmpty() || alwaysShowCancel || (state.textFieldFocused && alwaysShowCancelWhenFocused),
            ) {
                // The state's cancelSearch runs first, then the caller's onCancelClicked, so the
                // caller sees the state after the cancel has been applied.
                TextButton(
                    onClick = {
                        state.cancelSearch()
                        onCancelClicked()
                    },
                    modifier = Modifier
                        .padding(start = Spacing.normal)
                        .height(BrowseSearchBarHeight),
                ) {
                    Text(
                        text = stringResource(clearTextRes),
                        color = AirtableTheme.colors.foreground.subtle,
                        style = AirtableTheme.typography.text.largeNormal,
                    )
                }
            }
        }
    }

    // LaunchedEffect(Unit) runs once when this branch enters composition. While requestFocus stays
    // true it does not run again, even if focus moves away. The branch comes after the layout, so
    // the requester is already attached to the text field.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
    }
}

/**
 * clip comes before clickable, so the touch ripple is circular. The padding after clickable
 * shrinks the drawn glyph inside the IconSizes.medium touch area.
 */
@Composable
private fun SearchClearButton(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = com.telsavik.airtable.common.ui.compose.R.drawable.ic_x),
        contentDescription = stringResource(com.telsavik.airtable.common.ui.compose.R.string.content_description_clear_search),
        modifier = Modifier
            .size(IconSizes.medium)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(Spacing.small),
        tint = AirtableTheme.colors.foreground.default,
    )
}

/**
 * Returns the lambda that BasicTextField uses as its decorationBox. It wraps the Material
 * DecorationBox, which shows the placeholder when searchQuery is empty. The field shares its
 * interactionSource with this box so the box sees the same focus state.
 */
private fun textFieldDecorationBox(searchQuery: String, @StringRes placeholderTextRes: Int, interactionSource: MutableInteractionSource) =
    @Composable { innerTextField: @Composable () -> Unit ->
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = AirtableTheme.colors.background.subtle,
            unfocusedContainerColor = AirtableTheme.colors.background.subtle,
            cursorColor = AirtableTheme.colors.foreground.default,
            focusedIndicatorColor = AirtableTheme.colors.transparent,
            unfocusedIndicatorColor = AirtableTheme.colors.transparent,
        )
        // Content padding is zero because the enclosing pill row already pads its content by
        // Spacing.normal. The indicator colors are transparent, so no underline is drawn.
        TextFieldDefaults.DecorationBox(
            value = searchQuery,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            placeholder = {
                Text(
                    text = stringResource(placeholderTextRes),
                    color = AirtableTheme.colors.foreground.subtler,
                    style = AirtableTheme.typography.text.largeNormal,
                )
            },
            contentPadding = PaddingValues(all = 0.dp),
            colors = colors,
        )
    }

@Composable
@Preview
private fun PreviewBrowseSearchBar() {
    AirtableTheme {
    }
}
