package com.telsavik.airtable.activity.settings

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// No-op handler behind a preview placeholder callback
object ComposableSingletonsSettingsScreenKtLambda254266181Invoke1 : InvocationHandler {
  /**
   * Returns Unit for every proxied method, whatever the arguments.
   */
  public override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
    return Unit
  }
}
