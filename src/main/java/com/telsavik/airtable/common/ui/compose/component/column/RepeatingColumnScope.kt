/*
 * Collects item composables in call order; RepeatingColumn picks them by subcompose index modulo
 * the list size, so they repeat cyclically.
 */
package com.telsavik.airtable.common.ui.compose.component.column

import androidx.compose.runtime.Composable

class RepeatingColumnScope {
	val itemContents = mutableListOf<@Composable () -> Unit>()
	fun item(content: @Composable () -> Unit) {
		itemContents += content
	}
}
