package com.telsavik.airtable.common.ui.compose.testdata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * A proxy implementing the interface [T] whose methods do nothing.
 *
 * Only to be used in Compose previews.
 */
@Composable
inline fun <reified T> previewDummy(): T {
	// This fails outside inspection mode, so the do-nothing proxy never reaches running app code.
	check(LocalInspectionMode.current) {
		"previewDummy() should only be used in compose previews."
	}
	// Capture the handler once per composition context (for the caller of this composable)
	val handler = remember {
		// Every call returns null, so invoking a method with a primitive return type throws.
		InvocationHandler { _, _, _ -> }
	}
	return Proxy.newProxyInstance(
		T::class.java.classLoader,
		arrayOf(T::class.java),
		handler
	) as T
}
