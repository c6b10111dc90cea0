/*
 * Holds the state and the end-user control delegate, so a caller can draw the scoped query
 * container content with a single Content call.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import io.sentry.compose.SentryModifier.sentryTag

internal class DefaultLoadedScopedContent(
    private val state: QueryContainerState,
    private val endUserControlCallbacks: EndUserControlUpdateDelegate,
) {
    @Composable
    fun Content() {
        // Uses the same Sentry tag as the bottom bar in DefaultLoadedAnimatedContent, so both show
        // up under one name.
        ScopedQueryContainerContent(
            state = state,
            endUserControlCallbacks = endUserControlCallbacks,
            modifier = Modifier.sentryTag(tag = "DefaultLoadedContent"),
        )
    }
}
