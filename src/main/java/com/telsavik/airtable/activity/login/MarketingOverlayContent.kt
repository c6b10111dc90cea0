/*
 * Shows a full-screen welcome panel with a centred title, a message and a full-width button. Its
 * only link to the rest of the screen is the shared visibility flag passed in. The button writes
 * false to it, and whatever reads that flag recomposes and stops drawing the panel. Nothing here
 * sets the flag back to true, so once the panel is dismissed it can only return if its owner shows
 * it again.
 */
package com.telsavik.airtable.activity.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * The welcome screen laid over the login web view; its button hides it, which uncovers the sign-in
 * page that loads underneath.
 */
@Composable
fun MarketingOverlayContent(
    args: IntentKey.Login,
    marketingOverlayVisibility: MutableState<Boolean>,
) {
    // The background is applied before the padding, so the opaque colour fills the whole screen,
    // padding included. That keeps the page underneath fully hidden.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AirtableTheme.colors.background.default)
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.login_marketing_title),
            style = AirtableTheme.typography.header.default,
            color = AirtableTheme.colors.foreground.default,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.login_marketing_message),
            modifier = Modifier.padding(top = Spacing.normal),
            style = AirtableTheme.typography.text.largeNormal,
            color = AirtableTheme.colors.foreground.default,
            textAlign = TextAlign.Center,
        )
        // The button swaps the text's colours, using the foreground colour as its fill and the
        // background colour for its label. This makes it stand out as the screen's only action.
        AirtableButton(
            backgroundColor = AirtableTheme.colors.foreground.default,
            contentColor = AirtableTheme.colors.background.default,
            enabled = true,
            text = stringResource(R.string.login_marketing_continue),
            onClick = { marketingOverlayVisibility.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.normal),
        )
    }
}
