/*
 * Shows a full-screen rich-text editor beneath a top app bar, with every way out of the screen
 * leading to back navigation on the given NavController. Navigation callbacks are built once per
 * composition and are used directly by the bar's buttons. The same callbacks are also exposed
 * through a composition local to everything nested inside. The editor's finish callback, the back
 * arrow and the checkmark all call the same navigateBack.
 */
package com.telsavik.airtable.interfaces.screens.columns

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.CheckmarkIcon
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.feat.richtext.editor.EditRichTextContent
import com.telsavik.airtable.interfaces.feat.richtext.editor.StartEditRichTextOnWebViewSessionConfig
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks

/**
 * The args value supplies both the app bar title and the whole editor session configuration.
 */
@Composable
fun EditRichTextScreen(
    args: StartEditRichTextOnWebViewSessionConfig,
    navController: NavController,
) {
    // Callbacks are rebuilt whenever this composable recomposes, and the same instance feeds both
    // the composition local and the direct references below.
    val callbacks = buildInterfaceNavCallbacks(navController)
    // Any descendant that reads LocalInterfaceNavigationCallbacks gets these callbacks, so nested
    // content navigates through the same NavController.
    CompositionLocalProvider(LocalInterfaceNavigationCallbacks provides callbacks) {
        // Items stack from the top, and the editor's weight of 1f gives it all the height left
        // after the bar and its bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AirtableTheme.colors.background.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The checkmark and the back arrow both call navigateBack, so this screen performs no
            // separate step when the user taps done.
            AirtableTopAppBar(
                title = { AppBarTitleText(titleText = args.appBarTitle) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.normal),
                navigationIcon = {
                    BackIconButton(onClick = callbacks::navigateBack)
                },
                actions = {
                    CheckmarkIcon(
                        onClick = callbacks::navigateBack,
                        contentDescription = stringResource(R.string.dialog_done),
                    )
                },
            )

            // EditRichTextContent to render richtext editor.
            EditRichTextContent(
                startEditRichTextOnWebViewSessionConfig = args,
                onEditRichTextContentFinished = callbacks::navigateBack,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
            )
        }
    }
}
