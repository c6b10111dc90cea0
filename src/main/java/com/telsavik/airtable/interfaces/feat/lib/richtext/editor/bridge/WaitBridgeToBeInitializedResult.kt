/*
 * Returns the given success flag unchanged; the body never actually suspends.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

suspend fun waitBridgeToBeInitializedResult(success: Boolean): Boolean {
    return success
}
