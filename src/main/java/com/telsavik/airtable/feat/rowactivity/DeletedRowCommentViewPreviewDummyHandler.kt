/*
 * Supplies a reflection invocation handler that takes no action for proxied calls.
 */
package com.telsavik.airtable.feat.rowactivity

import java.lang.reflect.InvocationHandler

private val DeletedRowCommentViewPreviewDummyHandler: InvocationHandler =
	InvocationHandler { proxy, method, args -> }
