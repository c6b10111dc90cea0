/*
 * Shows a set of call-to-action buttons in one row: only the first is drawn inline, and any others
 * are reached through an outlined overflow button that opens a bottom sheet. The public composable
 * picks the first button, and can re-theme it, through a remembered helper. It keeps the sheet's
 * visibility in local state and passes the row layout to a private overload that takes the inline
 * content as a RowScope lambda. The previews call that overload directly with a sample
 * navigate-to-URL button, once with the overflow button and once without.
 */
package com.telsavik.airtable.interfaces.layout.elements.constrainedlayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.component.button.AirtableOutlinedOverflowButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.bottomsheets.buttons.InterfacesButtonsBottomSheet
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElement
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.layout.elements.button.colorThemeOverride
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme

/**
 * Renders a group of button page elements with one visible directly in the CTA area
 * and the rest accessible via an overflow button that opens a bottom sheet.
 */
@Composable
internal fun ButtonPageElementsGroup(
    key: String,
    callToActions: List<PageElement.Button>,
    modifier: Modifier,
    fillFirstButtonElementFullWidth: Boolean,
    /**
     * Optional override for button color theme. Can be used when buttons should have a uniform color style.
     * If false, the button's original themes from the source are used.
     */
    applyColorThemeOverride: Boolean = false
) {
    // When callToActions is empty, the helper yields null and the function returns here, so
    // nothing is composed, not even the bottom sheet.
    val firstButton: PageElement.Button = rememberFirstElement(
        callToActions = callToActions,
        applyColorThemeOverride
    ) ?: return
    // The sheet gets the original elements, so the color override never reaches them. With three
    // buttons it lists the second and third. With one button the list is empty, which hides the
    // overflow button below.
    val restButtonsInOverFlow = callToActions.drop(1)
    // Only the overflow click sets this to true and only dismissal sets it back, so the sheet
    // stays open across recompositions until it is dismissed.
    var showOverFlowBottomSheet by remember {
        mutableStateOf(false)
    }
    // The sheet is composed on every pass, even while hidden, and showSheet decides whether it is
    // actually displayed.
    InterfacesButtonsBottomSheet(
        showSheet = showOverFlowBottomSheet,
        onDismissRequest = { showOverFlowBottomSheet = false },
        buttons = restButtonsInOverFlow
    )
    ButtonPageElementsGroup(
        showOverflowButton = restButtonsInOverFlow.isNotEmpty(),
        onOverflowClick = { showOverFlowBottomSheet = true },
        modifier = modifier,
    ) {
        // The key ensures a fresh view model scope is created for a single button action.
        KeyedViewModelStoreScope(
            key = key + "-" + firstButton.id,
        ) {
            // With fill true, the button takes all the row width left after the overflow button.
            // With fill false, its weighted share is only an upper bound, so it can stay narrower
            // than that share.
            ButtonPageElement(
                element = firstButton,
                modifier = Modifier
                    .height(AirtableButtonDefaults.buttonHeightMedium)
                    .weight(1f, fillFirstButtonElementFullWidth),
            )
        }
    }
}

/**
 * The result is cached on the first element and the override flag together, so a change to either
 * one rebuilds it, while changes to later buttons in the list do not. Returns null only for an
 * empty list.
 */
@Composable
private fun rememberFirstElement(
    callToActions: List<PageElement.Button>,
    applyColorThemeOverride: Boolean
): PageElement.Button? {
    val firstButton = callToActions.firstOrNull()
    return remember(
        firstButton,
        applyColorThemeOverride
    ) {
        firstButton?.let {
            when {
                applyColorThemeOverride -> {
                    // Index 0 is passed because this element always sits in the first position.
                    // copy swaps only colorTheme and keeps every other field of the button.
                    it.copy(
                        colorTheme = it.action.colorThemeOverride(index = 0)
                    )
                }

                else -> it
            }
        }
    }
}

/**
 * Lays out the row with a wrapped height, medium spacing and vertically centred children. The
 * content is placed first, so the primary button always sits to the left of the overflow button.
 */
@Composable
private fun ButtonPageElementsGroup(
    showOverflowButton: Boolean,
    onOverflowClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .background(AirtableTheme.colors.background.default)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {

        content()

        // Show overflow button only if there are more actions than the primary action
        if (showOverflowButton) {
            AirtableOutlinedOverflowButton(
                onClick = onOverflowClick,
            )
        }
    }
}

/**
 * Builds a successful-render button with an empty id, a placeholder URL and no-op callbacks. It is
 * internal so the two previews below can reuse it as inline content.
 */
@Preview
@Composable
internal fun PreviewContainerCallToActionsButtonContent(
    modifier: Modifier = Modifier
) {
    ButtonPageElementContent(
        uiState = createButtonPageElementUiState(
            renderStatus = ButtonRenderStatus.Success,
            element = PageElement.Button(
                id = LayoutNodeId.PageElementId(""),
                action = ButtonPageElementAction.NavigateToStaticUrl(
                    url = "https://www.preview-site.example",
                    shouldOpenInNewWindow = false
                ),
                buttonText = stringResource(R.string.interface_default_button_text_navigate_to_static_url),
                colorTheme = ButtonPageElementColorTheme.PRIMARY,
                visibilityFilters = null,
                confirmationModalButtonLabel = null,
                confirmationModalMessage = null,
                confirmationModalTitle = null,
                isConfirmationModalEnabled = false,
            )
        ),
        onTriggerButtonAction = {},
        displayErrorDialog = { },
        modifier = modifier.height(AirtableButtonDefaults.buttonHeightMedium)
    )
}

/**
 * Shows the layout with the overflow button present, without needing any real button list or
 * bottom sheet.
 */
@Preview
@Composable
private fun PreviewContainerCallToActionsWithOverFlow() {
    ButtonPageElementsGroup(
        showOverflowButton = true,
        onOverflowClick = {},
        modifier = Modifier.fillMaxWidth()
    ) {
        PreviewContainerCallToActionsButtonContent(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Shows the same full-width content with the overflow button hidden, which matches the
 * single-button case.
 */
@Preview
@Composable
private fun PreviewContainerCallToActionsWithoutOverFlow() {
    ButtonPageElementsGroup(
        showOverflowButton = false,
        onOverflowClick = {},
        modifier = Modifier.fillMaxWidth()
    ) {
        PreviewContainerCallToActionsButtonContent(modifier = Modifier.fillMaxWidth())
    }
}
