/*
 * Answers every call made through the first Function0 preview proxy with Unit, ignoring the proxy,
 * method and arguments.
 */
package com.telsavik.airtable.activity.settings

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// No-op handler behind a preview placeholder callback
object ComposableSingletonsSettingsScreenKt1InvokeInlinedPreviewDummy1 :
    InvocationHandler {
  public override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
    return Unit
  }
}
