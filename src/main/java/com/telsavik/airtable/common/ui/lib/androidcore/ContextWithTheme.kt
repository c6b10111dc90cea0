/*
 * Wraps a Context as a ContextWithTheme through assertContextHasTheme, which returns it unchanged
 * as themedContext.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.Context

interface ContextWithTheme {
  val themedContext: Context

  companion object {
    @JvmStatic
    fun assertContextHasTheme(context: Context) = object : ContextWithTheme {
      override val themedContext: Context = context
    }
  }
}
