/*
 * Handles every proxied call by ignoring the method and arguments and returning Unit.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object PreviewDummyInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?) = Unit
}
