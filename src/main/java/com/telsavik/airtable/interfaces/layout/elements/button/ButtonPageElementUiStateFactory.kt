/*
 * Builds a ButtonPageElementUiState from a render status and a button element. The render status
 * decides the error text, the leading icon and whether the button is enabled, which is true only
 * on Success. The element supplies the text, color theme and optional confirmation dialog.
 * getButtonActionState then combines the error text, enabled flag and dialog into the single
 * action a click performs.
 */
@file:JvmName("ButtonPageElementUiStateKt")

package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.interfaces.lib.compose.ui.button.buttonTextOrDefault
import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString
import com.telsavik.airtable.model.lib.interfaces.PageElement

fun createButtonPageElementUiState(
    renderStatus: ButtonRenderStatus,
    element: PageElement.Button,
    leadingIconResId: Int? = null,
    trailingIconResId: Int? = null,
    buttonTextOverride: UiString? = null,
): ButtonPageElementUiState {
    val errorText = getErrorText(renderStatus)
    val isButtonEnabled = renderStatus is ButtonRenderStatus.Success

    val confirmationDialog = createButtonConfirmationDialogUiState(element)

    // Use override if provided, otherwise use element's text or default
    val buttonText = buttonTextOverride ?: element.buttonTextOrDefault

    return ButtonPageElementUiState(
        buttonText = buttonText,
        colorTheme = element.colorTheme,
        leadingIconResId = getLeadingIconResId(renderStatus, leadingIconResId),
        trailingIconResId = trailingIconResId,
        isEnabled = isButtonEnabled,
        clickAction = getButtonActionState(errorText, isButtonEnabled, confirmationDialog),
    )
}

/**
 * Only DisabledError and Unknown produce error text. Unsupported, Success and Loading yield null,
 * so on their own they never lead to ShowError.
 */
private fun getErrorText(renderStatus: ButtonRenderStatus): DisplayableStringResource? =
    when (renderStatus) {
        ButtonRenderStatus.Success,
        ButtonRenderStatus.Loading, -> null

        is ButtonRenderStatus.DisabledError -> DisplayableStringResource.WithAndroidResId(
            renderStatus.message.errorMessageRes,
        )

        ButtonRenderStatus.Unknown -> DisplayableStringResource.WithAndroidResId(
            R.string.interface_default_button_text_unsupported,
        )

        ButtonRenderStatus.Unsupported -> null
    }

/**
 * Success keeps the caller's icon, Unsupported and DisabledError force the warning icon, and
 * Loading and Unknown show no leading icon.
 */
private fun getLeadingIconResId(renderStatus: ButtonRenderStatus, renderStatusIconResId: Int?): Int? =
    when (renderStatus) {
        ButtonRenderStatus.Success -> {
            renderStatusIconResId
        }

        ButtonRenderStatus.Unsupported,
        is ButtonRenderStatus.DisabledError, -> {
            R.drawable.ic_warning
        }

        ButtonRenderStatus.Loading,
        ButtonRenderStatus.Unknown, -> {
            null
        }
    }

/**
 * The checks are ordered. Error text wins even for a disabled button, a disabled button without
 * error does nothing, and the confirmation dialog applies only when the button is enabled. For
 * example, Unknown status gives ShowError, while Unsupported gives None.
 */
fun getButtonActionState(
    errorText: DisplayableStringResource?,
    isEnabled: Boolean,
    confirmationDialog: ButtonConfirmationDialogUiState?,
): ButtonActionState = when {
    errorText != null -> ButtonActionState.ShowError(errorText)
    !isEnabled -> ButtonActionState.None
    confirmationDialog != null -> ButtonActionState.ShowConfirmationDialog(confirmationDialog = confirmationDialog)
    else -> ButtonActionState.TriggerAction
}
