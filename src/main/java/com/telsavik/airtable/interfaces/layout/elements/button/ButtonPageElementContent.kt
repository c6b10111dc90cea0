/*
 * Renders a button page element from its UI state. A color set is chosen from the color theme, and
 * a click handler is chosen from the click action: show an error, open a confirmation dialog,
 * trigger the action directly, or do nothing. The button is drawn filled or outlined depending on
 * whether the color set carries an outline color. Whether the confirmation dialog shows is held in
 * local remembered state: a click sets it, dismiss clears it, and confirm clears it and then
 * triggers the action.
 */
package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableOutlinedButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme

@Composable
internal fun ButtonPageElementContent(
    uiState: ButtonPageElementUiState,
    displayErrorDialog: (errorMessage: String) -> Unit,
    onTriggerButtonAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no dialog is shown. The value survives recomposition but is lost when this
    // composable leaves the composition.
    val confirmationDialogState: MutableState<ButtonConfirmationDialogUiState?> = remember {
        mutableStateOf(null)
    }

    // Handlers are wrapped in remember so the lambda passed to Button keeps the same identity
    // across recompositions until one of its keys changes.
    val buttonOnClick: () -> Unit = when (val buttonState = uiState.clickAction) {
        is ButtonActionState.ShowError -> {
            val message = buttonState.message.toStringValue()
            // The message is resolved to a String during composition. Keying on it and on the
            // callback yields a new lambda when either changes, so a changed message is never
            // shown stale.
            remember(displayErrorDialog, message) {{ displayErrorDialog(message) }}
        }

        is ButtonActionState.ShowConfirmationDialog -> {
            // The key is the whole uiState because buttonState is taken from it. Without that key,
            // a click after uiState changes could open the previous dialog configuration.
            remember(uiState) {{ confirmationDialogState.value = buttonState.confirmationDialog }}
        }

        is ButtonActionState.TriggerAction -> onTriggerButtonAction
        is ButtonActionState.None -> remember {{}}
    }

    // The dialog is composed only while the state is non-null, so setting it to null removes the
    // dialog.
    confirmationDialogState.value?.let { dialogState ->
        val dismissDialog: () -> Unit = remember {{ confirmationDialogState.value = null }}
        // The state is cleared first, so the dialog is already hidden when the action runs.
        val onConfirm: () -> Unit = remember(onTriggerButtonAction) {{ confirmationDialogState.value = null; onTriggerButtonAction() }}
        ButtonConfirmationDialog(
            state = dialogState,
            onDismiss = dismissDialog,
            onConfirm = onConfirm,
        )
    }

    // This is composable because it reads colors from AirtableTheme, which is only available
    // during composition.
    val themeColors = getThemeColors(uiState.colorTheme)
    Button(
        colors = themeColors,
        state = uiState,
        text = uiState.buttonText.getString(),
        onClick = buttonOnClick,
        outlineColor = themeColors.outlineColor,
        style = AirtableTheme.typography.text.largeStrong,
        modifier = Modifier.then(modifier),
    )
}

@Composable
private fun getThemeColors(theme: ButtonPageElementColorTheme) = when (theme) {
    ButtonPageElementColorTheme.BLUE -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.blueExtended.normal,
        textColor = AirtableTheme.colors.neutrals.white,
    )

    // UNKNOWN themes fall back to the same gray styling as GRAY.
    ButtonPageElementColorTheme.GRAY, ButtonPageElementColorTheme.UNKNOWN -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.grayExtended.light2,
        textColor = AirtableTheme.colors.black,
    )
    ButtonPageElementColorTheme.GREEN -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.greenExtended.normal,
        textColor = AirtableTheme.colors.neutrals.white,
    )
    ButtonPageElementColorTheme.RED -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.redExtended.normal,
        textColor = AirtableTheme.colors.neutrals.white,
    )
    ButtonPageElementColorTheme.PRIMARY -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.black,
        textColor = AirtableTheme.colors.neutrals.white,
    )
    // Only this entry passes an outlineColor; the other entries use whatever default
    // ButtonPageElementColors has. Button draws an outlined button whenever the outline color is
    // non-null.
    ButtonPageElementColorTheme.SECONDARY -> ButtonPageElementColors(
        backgroundColor = AirtableTheme.colors.neutrals.white,
        textColor = AirtableTheme.colors.black,
        outlineColor = AirtableTheme.colors.quietest
    )
}

@Composable
private fun Button(
    colors: ButtonPageElementColors,
    outlineColor: Color? = null,
    state: ButtonPageElementUiState,
    text: String,
    onClick: () -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // A null outline color selects the filled button, and any color selects the outlined one with
    // that border. Both branches pass the same enabled flag, icons, shape and text style.
    if (outlineColor == null) {
        AirtableButton(
            onClick = onClick,
            backgroundColor = colors.backgroundColor,
            enabled = state.isEnabled,
            contentColor = colors.textColor,
            shape = AirtableButtonDefaults.roundedShapeMedium,
            textStyle = style,
            modifier = modifier,
            text = text,
            leadingIconResId = state.leadingIconResId,
            trailingIconResId = state.trailingIconResId,
        )
    }
    else {
        AirtableOutlinedButton(
            onClick = onClick,
            backgroundColor = colors.backgroundColor,
            contentColor = colors.textColor,
            shape = AirtableButtonDefaults.roundedShapeMedium,
            textStyle = style,
            modifier = modifier,
            text = text,
            leadingIconResId = state.leadingIconResId,
            trailingIconResId = state.trailingIconResId,
            borderColor = outlineColor,
            enabled = state.isEnabled
        )
    }

}

/**
 * The PreviewParameter provider supplies color themes, so one labelled button is rendered for each
 * theme it yields.
 */
@Composable
private fun ButtonPageElementContentPreview(@PreviewParameter(ButtonPageElementColorThemePreviewParameterProvider::class) colorTheme: ButtonPageElementColorTheme) {
    AirtableTheme {
        // IntrinsicSize.Min sizes the column to its children's minimum intrinsic width, so the
        // full-width label stretches only as wide as that.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label shows the enum name on white so each theme stays identifiable in the
            // preview.
            Text(
                modifier = Modifier.background(Color.White).fillMaxWidth(),
                text = colorTheme.name
            )
            // ButtonActionState.None makes the click handler an empty lambda, so tapping the
            // preview does nothing.
            val state = ButtonPageElementUiState(
                buttonText = "Button".asUiString(),
                colorTheme = colorTheme,
                clickAction = ButtonActionState.None,
                isEnabled = true,
            )
            // No-op callbacks are passed for both actions; neither is reached while the click
            // action is None.
            ButtonPageElementContent(
                uiState = state,
                displayErrorDialog = remember {{ _: String -> }},
                onTriggerButtonAction = remember {{}},
            )
        }
    }
}
