/*
 * Answers every proxied call with Unit, ignoring the proxy, the method and any arguments.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object PreviewDummyHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any {
        return Unit
    }
}
