/*
 * Reads whether view projection messages should be shown.
 */
package com.telsavik.airtable.corelib.interfaces

interface DebugSettingsReader {
    fun shouldShowViewProjectionMessages(): Boolean
}
