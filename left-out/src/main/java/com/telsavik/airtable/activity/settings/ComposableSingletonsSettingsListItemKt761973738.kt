/*
 * Renders one SettingsListItem for a Compose preview. It passes a string resource, a drawable and
 * a sentry-tagged Modifier, plus a click callback that does nothing.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import io.sentry.compose.SentryModifier.sentryTag
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@Composable
internal fun ComposableSingletonsSettingsListItemKt761973738() {
  val text = stringResource(R.string.settings_color_mode)
  val modifier = Modifier.sentryTag("<anonymous>")
  val painter = painterResource(R.drawable.ic_moon)
  // Outside preview tooling LocalInspectionMode is false, so this throws before any resource is
  // used or any proxy is built.
  if (!LocalInspectionMode.current) throw IllegalStateException(
      "previewDummy() should only be used in compose previews."
  )
  // Preview-only click callback backed by a no-op proxy
  val handler = remember { InvocationHandler { _, _, _ -> Unit } }
  // Every call on this Function0 proxy goes to the remembered handler, which returns Unit.
  val onButtonPressed = Proxy.newProxyInstance(
      Function0::class.java.classLoader,
      arrayOf<Class<*>>(Function0::class.java),
      handler,
  ) as () -> Unit
  SettingsListItem(
    text,
    modifier,
    painter,
    onButtonPressed,
  )
}
