/*
 * Keeps one tab widths state per initialTabCount; when the count changes, the stored widths are
 * dropped for a fresh zeroed state.
 */
@file:JvmName("AirtableTabContentWidthsStateKt")

package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberAirtableTabContentWidthsState(initialTabCount: Int): AirtableTabContentWidthsState {
  return remember(initialTabCount) {
    AirtableTabContentWidthsState(initialTabCount)
  }
}
