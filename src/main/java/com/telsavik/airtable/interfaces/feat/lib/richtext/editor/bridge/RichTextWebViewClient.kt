/*
 * Declares a WebViewClient subclass that overrides nothing, so all default behaviour remains.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge

import android.webkit.WebViewClient

class RichTextWebViewClient : WebViewClient()
