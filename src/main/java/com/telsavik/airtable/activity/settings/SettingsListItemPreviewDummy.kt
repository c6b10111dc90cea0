/*
 * An InvocationHandler that ignores the proxy, method and arguments and returns Unit for every
 * call.
 */
package com.telsavik.airtable.activity.settings

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object `ComposableSingletons$SettingsListItemKt$lambda$761973738$1$invoke$$inlined$previewDummy$1` : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any = Unit
}
