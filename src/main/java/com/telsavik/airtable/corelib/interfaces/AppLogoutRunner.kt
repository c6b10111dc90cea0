/*
 * Single entry point for logout, with a flag for the webview client.
 */
package com.telsavik.airtable.corelib.interfaces

interface AppLogoutRunner {
  fun logout(needToLogoutOfWebviewClient: Boolean)
}
