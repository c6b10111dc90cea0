/*
 * InvocationHandler answering every proxied call with Unit, whatever the method or arguments.
 */
package com.telsavik.airtable.rowactivity

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

private object LoadedScreenContentPreviewDummy : InvocationHandler {
  override fun invoke(
    proxy: Any,
    method: Method,
    args: Array<out Any>?
  ) = Unit

}
