/*
 * Exposes a themedContext. assertContextHasTheme wraps the given Context so that themedContext
 * returns it unchanged.
 */
package com.telsavik.airtable.android

import android.content.Context

interface ContextWithTheme {

    val themedContext: Context

    companion object {
        @JvmStatic
        fun assertContextHasTheme(context: Context): ContextWithTheme {
            return object : ContextWithTheme {
                override val themedContext: Context get() = context
            }
        }
    }
}
