/*
 * Holds the route RichTextWebView appends to its base URL, plus a bridge name.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

internal object RichTextConstants {
    const val ROUTE = "/iosRichTextBridge"
    const val BRIDGE_NAME = "iosRichTextBridge"
}
