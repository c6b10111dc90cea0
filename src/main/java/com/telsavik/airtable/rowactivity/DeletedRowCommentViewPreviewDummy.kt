/*
 * InvocationHandler that returns Unit for every proxied call, ignoring proxy, method and any
 * arguments.
 */
package com.telsavik.airtable.rowactivity

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

private object DeletedRowCommentViewPreviewDummy : InvocationHandler {
  override fun invoke(
    proxy: Any,
    method: Method,
    args: Array<out Any>?
  ) = Unit

}
