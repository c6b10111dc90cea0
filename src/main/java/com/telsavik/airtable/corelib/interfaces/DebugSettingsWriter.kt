/*
 * Writes the flag for showing view projection messages.
 */
package com.telsavik.airtable.corelib.interfaces

interface DebugSettingsWriter {
    fun setShouldShowViewProjectionMessages(shouldShow: Boolean)
}
