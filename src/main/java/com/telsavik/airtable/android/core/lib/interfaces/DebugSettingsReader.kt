/*
 * Declares a read of the debug flag for showing view projection messages.
 */
package com.telsavik.airtable.android.core.lib.interfaces

interface DebugSettingsReader {
  fun shouldShowViewProjectionMessages(): Boolean
}
