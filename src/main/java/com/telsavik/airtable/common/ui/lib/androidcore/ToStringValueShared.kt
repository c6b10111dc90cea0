/*
 * Replaces each string-resource argument with the result of its toStringValue so the arguments can
 * be used for formatting. One variant takes Resources and the other reads from the current
 * composition.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.res.Resources
import androidx.compose.runtime.Composable

@Suppress("NOTHING_TO_INLINE")
fun Array<out Any>.transformArgsForStringValue(resources: Resources): Array<out Any> {
  // Other arguments pass through unchanged, and the new array keeps the original length and order.
  return map { arg ->
    when (arg) {
      is AndroidStringResource -> arg.toStringValue(resources)
      is AndroidPluralStringResource -> arg.toStringValue(resources)
      is DisplayableStringResource -> arg.toStringValue(resources)
      else -> arg
    }
  }.toTypedArray()
}

@Composable
@Suppress("NOTHING_TO_INLINE")
fun Array<out Any>.transformArgsForStringValue(): Array<out Any> {
  return map { arg ->
    when (arg) {
      is AndroidStringResource -> arg.toStringValue()
      is AndroidPluralStringResource -> arg.toStringValue()
      is DisplayableStringResource -> arg.toStringValue()
      else -> arg
    }
  }.toTypedArray()
}
