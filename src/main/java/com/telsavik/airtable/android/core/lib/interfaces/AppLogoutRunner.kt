/*
 * Declares one logout call whose flag says whether the webview client logs out too.
 */
package com.telsavik.airtable.android.core.lib.interfaces

interface AppLogoutRunner {
  fun logout(
    needToLogoutOfWebviewClient: Boolean,
  )
}
