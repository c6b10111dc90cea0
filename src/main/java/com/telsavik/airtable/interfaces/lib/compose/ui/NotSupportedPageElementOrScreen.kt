/*
 * Renders placeholder UI for a layout node or page that cannot be shown.
 * NotSupportedLayoutNodeOrScreen reads LocalLayoutNodeIsDisplayedWithinToolbarScaffold and picks
 * one of two paths. Inside a scaffold, it draws an inline message that names the node. Outside
 * one, it draws a full-screen scaffold and sets the local to true for that content, so nested
 * calls don't add a second scaffold. Each composable puts its own sentryTag before the caller's
 * modifier.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.interfaces.LayoutNode

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shows a "not supported" message if [node] is being displayed in the context of a toolbar scaffold.
 * Shows a "not supported" message wrapped in a toolbar scaffold if [node] is **not** being displayed in the context
 * of a toolbar scaffold.
 */
@Composable
fun NotSupportedLayoutNodeOrScreen(
    node: LayoutNode<*>?,
    modifier: Modifier,
) {
    // Decides between the inline message and the full-screen message, so the same call works both
    // inside a page and as a whole screen.
    val isDisplayedWithinScaffold = LocalLayoutNodeIsDisplayedWithinToolbarScaffold.current
    if (isDisplayedWithinScaffold) {
        NotSupportedLayoutNode(
            // This composable is meant to replace node inside a larger layout, so don't change the size.
            node = node,
            modifier = Modifier.sentryTag("NotSupportedLayoutNodeOrScreen").then(modifier)
        )
    } else {
        // mark the content as wrapped so nested nodes don't wrap again
        CompositionLocalProvider(LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true) {
            // Only the screen path adds fillMaxSize, because here the placeholder takes the whole
            // available area rather than a slot in a layout.
            NotSupportedScreenWithScaffold(modifier = Modifier.sentryTag("NotSupportedLayoutNodeOrScreen").then(modifier.fillMaxSize()))
        }
    }
}

@Composable
fun NotSupportedLayoutNode(
    nodeShortName: String,
    modifier: Modifier,
) {
    // The short name is passed as the format argument of the string resource, so the name appears
    // inside the localized sentence.
    val fullMessage = stringResource(R.string.interface_element_unavailable, nodeShortName)
    NotSupportedPageElement(
        message = fullMessage,
        modifier = Modifier.sentryTag("NotSupportedLayoutNode").then(modifier),
    )
}

@Composable
fun NotSupportedLayoutNode(
    node: LayoutNode<*>?,
    modifier: Modifier,
) {
    // The nullable node is passed to shortName as it is, and the name goes through the string
    // overload, so both overloads show the same message format.
    NotSupportedLayoutNode(
        nodeShortName = shortName(node),
        modifier = Modifier.sentryTag("NotSupportedLayoutNode").then(modifier),
    )
}

@Composable
fun NotSupportedScreenWithScaffold(
    modifier: Modifier,
) {
    InterfaceDefaultScaffold(
        {
            // The inner text gets a plain Modifier; the caller's modifier applies only to the
            // scaffold.
            NotSupportedScreenWithoutScaffold(modifier = Modifier)
        },
        modifier = Modifier.sentryTag("NotSupportedScreenWithScaffold").then(modifier)
    )
}

@Composable
fun NotSupportedScreenWithoutScaffold(
    modifier: Modifier,
) {
    // Padding and fillMaxSize come first, then wrapContentHeight centers the text block vertically
    // within the full area.
    Text(
        text = stringResource(R.string.interface_page_not_available),
        color = AirtableTheme.colors.foreground.subtle,
        style = AirtableTheme.typography.text.largeNormal,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .sentryTag("NotSupportedScreenWithoutScaffold")
            .then(
                modifier
                    .padding(horizontal = Spacing.large)
                    .fillMaxSize()
                    .wrapContentHeight(Alignment.CenterVertically)
            )
    )
}

/**
 * The previews use a fixed 200dp white box to show the content inside a constrained slot.
 */
@Preview
@Composable
private fun PreviewNotSupportedPageElement() {
    AirtableTheme {
        NotSupportedLayoutNode(
            nodeShortName = "PlaceholderNode",
            modifier = Modifier.size(200.dp).background(Color.White)
        )
    }
}

@Preview
@Composable
private fun PreviewNotSupportedScreenWithoutScaffold() {
    AirtableTheme {
        NotSupportedScreenWithoutScaffold(
            modifier = Modifier.size(200.dp).background(Color.White)
        )
    }
}
