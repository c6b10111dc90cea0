/*
 * Answers every call on the Int-taking Function1 preview proxy with Unit, ignoring the proxy,
 * method and the Int argument.
 */
package com.telsavik.airtable.activity.settings

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// No-op handler behind a preview placeholder callback
object ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy4 :
    InvocationHandler {
  public override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
    return Unit
  }
}
