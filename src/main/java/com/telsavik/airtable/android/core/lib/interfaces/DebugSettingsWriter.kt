/*
 * Declares a setter for the debug flag for showing view projection messages.
 */
package com.telsavik.airtable.android.core.lib.interfaces

interface DebugSettingsWriter {
  fun setShouldShowViewProjectionMessages(shouldShow: Boolean)
}
