/*
 * Supplies a reflection invocation handler with an empty body for proxy calls.
 */
package com.telsavik.airtable.feat.rowactivity

import java.lang.reflect.InvocationHandler

private val LoadedScreenContentPreviewDummyHandler: InvocationHandler =
	InvocationHandler { proxy, method, args -> }
