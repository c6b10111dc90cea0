@file:JvmName("SearchBarKt")

package com.telsavik.airtable.activity.search.ui

/**
 * Milliseconds to wait before asking for the soft keyboard in focusTextView.
 */
internal const val KEYBOARD_OPEN_DELAY = 200L
