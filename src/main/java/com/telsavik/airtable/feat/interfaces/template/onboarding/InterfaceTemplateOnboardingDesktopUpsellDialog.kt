/*
 * Shows a fully expanded modal bottom sheet with a hero image, a title, a message and two buttons,
 * wired to the caller's email-link and close callbacks. The caller controls it only through
 * `visible`. A launched effect animates the sheet state first and then sets a local flag that
 * decides whether the sheet is composed at all. The preview renders only the inner content inside
 * the theme.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.AirtableBottomSheetDefaults
import com.telsavik.airtable.common.ui.compose.component.button.AirtableOutlinedButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableSolidButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfaceTemplateOnboardingDesktopUpsellDialog(
    visible: Boolean,
    onEmailLinkClicked: () -> Unit = {},
    onCloseClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Gesture-driven state changes are refused; the sheet is only shown or hidden through `visible`.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    // Starts false, so nothing is composed until the effect has run. The flag changes only after
    // show() or hide() returns, so on hiding the sheet stays composed until its hide animation
    // finishes and is removed afterwards.
    var showBottomSheet by remember { mutableStateOf(false) }
    // A change of `visible` cancels the effect still running. The cancelled show() or hide() then
    // throws, which skips its flag assignment, so only the newest value of `visible` ends up in
    // the flag.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
        showBottomSheet = visible
    }
    if (showBottomSheet) {

        // A dismiss request only reports to the caller through onCloseClicked. The sheet leaves
        // the screen only once the caller passes `visible` = false, because composition follows
        // the flag and gestures cannot change the sheet state.
        ModalBottomSheet(
            onDismissRequest = onCloseClicked,
            modifier = modifier,
            sheetState = sheetState,
            shape = AirtableBottomSheetDefaults.SheetShapeLarge,
            containerColor = AirtableBottomSheetDefaults.BackgroundColor,
            dragHandle = {},
        ) {
            // Both callbacks go straight to the content. The close button and an outside dismiss
            // therefore reach the same handler.
            DesktopUpsellDialogContent(onEmailLinkClicked, onCloseClicked)
        }
    }
}

@Composable
private fun DesktopUpsellDialogContent(
    onEmailLinkClicked: () -> Unit = {},
    onCloseClicked: () -> Unit = {},
) {
    // navigationBarsPadding adds bottom space for the system navigation bar, so the lower button
    // is not drawn under it.
    Column(
        modifier = Modifier.padding(horizontal = Spacing.large).navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Spacing.xxlarge))
        Image(
            painter = painterResource(R.drawable.desktop_upsell_hero),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(Spacing.xxlarge))
        Text(
            text = stringResource(R.string.interfaces_template_onboarding_desktop_upsell_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.header.large
        )
        Spacer(modifier = Modifier.height(Spacing.medium))
        Text(
            text = stringResource(R.string.interfaces_template_onboarding_desktop_upsell_message),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AirtableTheme.typography.text.defaultNormal
        )
        Spacer(modifier = Modifier.height(Spacing.large))
        // This solid button is the primary action. It only forwards the click to
        // onEmailLinkClicked and does not hide the sheet itself.
        AirtableSolidButton(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AirtableTheme.colors.blueExtended.normal,
            contentColor = AirtableTheme.colors.background.default,
            text = stringResource(R.string.interfaces_template_onboarding_desktop_upsell_email_button_text),
            enabled = true,
            onClick = onEmailLinkClicked
        )
        // This outlined button is the secondary action and calls the same callback that
        // onDismissRequest uses.
        AirtableOutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AirtableTheme.colors.background.default,
            contentColor = AirtableTheme.colors.black,
            text = stringResource(R.string.interfaces_template_onboarding_desktop_upsell_close_button_text),
            enabled = true,
            onClick = onCloseClicked,
            borderColor = AirtableTheme.colors.neutrals.darken2
        )
    }
}

/**
 * The preview renders the content without the sheet, since the sheet only appears after the effect
 * runs. It relies on the default no-op callbacks.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewDesktopUpsellDialog() {
    AirtableTheme {
        DesktopUpsellDialogContent()
    }
}
