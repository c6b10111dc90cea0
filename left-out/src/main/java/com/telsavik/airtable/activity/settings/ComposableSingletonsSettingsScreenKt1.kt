/*
 * Builds a SettingsScreen for a Compose preview from fixed sample arguments and placeholder
 * callbacks. Three callbacks are java.lang.reflect.Proxy objects over Function0, and one is a
 * Proxy over Function1. Calls on each proxy land in a singleton handler that returns Unit, and a
 * fifth callback is a plain empty lambda. The same inspection-mode check comes before each proxy,
 * so outside previews the first check throws and nothing renders.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

@Composable
internal fun ComposableSingletonsSettingsScreenKt1() {
  if (!LocalInspectionMode.current) throw IllegalStateException(
      "previewDummy() should only be used in compose previews."
  )
  // remember keeps the same handler instance across recompositions, while the Proxy wrapped around
  // it is created again on each run.
  val handler1: InvocationHandler = remember { ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy1 }
  val previewCallback1 = Proxy.newProxyInstance(
      Function0::class.java.classLoader,
      arrayOf<Class<*>>(Function0::class.java),
      handler1,
  ) as () -> Unit
  if (!LocalInspectionMode.current) throw IllegalStateException(
      "previewDummy() should only be used in compose previews."
  )
  val handler2: InvocationHandler = remember { ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy2 }
  val previewCallback2 = Proxy.newProxyInstance(
      Function0::class.java.classLoader,
      arrayOf<Class<*>>(Function0::class.java),
      handler2,
  ) as () -> Unit
  if (!LocalInspectionMode.current) throw IllegalStateException(
      "previewDummy() should only be used in compose previews."
  )
  val handler3: InvocationHandler = remember { ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy3 }
  val previewCallback3 = Proxy.newProxyInstance(
      Function0::class.java.classLoader,
      arrayOf<Class<*>>(Function0::class.java),
      handler3,
  ) as () -> Unit
  if (!LocalInspectionMode.current) throw IllegalStateException(
      "previewDummy() should only be used in compose previews."
  )
  val handler4: InvocationHandler = remember { ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy4 }
  // This is a Function1 proxy, so the callback receives one Int, which handler4 ignores.
  val previewIntCallback = Proxy.newProxyInstance(
      Function1::class.java.classLoader,
      arrayOf<Class<*>>(Function1::class.java),
      handler4,
  ) as (Int) -> Unit
  val emptyCallback = remember<() -> Unit> { {} }
  // Arguments go by position, so their order must match the parameter list of SettingsScreen.
  SettingsScreen(
    "userid",
    "Juan Doe",
    "",
    "JD",
    false,
    previewCallback1,
    previewCallback2,
    previewCallback3,
    false,
    2,
    previewIntCallback,
    true,
    emptyCallback,
  )
}
