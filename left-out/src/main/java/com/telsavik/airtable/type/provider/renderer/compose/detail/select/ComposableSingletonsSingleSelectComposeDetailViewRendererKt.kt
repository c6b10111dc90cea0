/*
 * Holds a shared row-scoped composable that draws a down icon.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.icon.DownIcon

import io.sentry.compose.SentryModifier

object `ComposableSingletons$SingleSelectComposeDetailViewRendererKt` {
  @Suppress("TestOnly", "ktlint:standard:property-naming")
  internal val `lambda$867846513`: @Composable RowScope.() -> Unit =
    @Composable {
      // Passes null as the icon's first argument, and tags the modifier for Sentry with the name
      // "<anonymous>".
      DownIcon(null, modifier = SentryModifier.sentryTag(Modifier, "<anonymous>"))
    }
}
