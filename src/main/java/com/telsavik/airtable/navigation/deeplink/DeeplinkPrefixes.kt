/*
 * Path prefixes used in deeplink routing, plus a set of account and group prefixes collected as a
 * webview blocklist.
 */
package com.telsavik.airtable.navigation.deeplink

internal object DeeplinkPrefixes {
    const val WORKSPACE_PREFIX = "/workspaces"
    const val INVITE_PREFIX = "/invite"
    const val UNAUTH_WEBVIEW_PREFIX = "/auth/"
    const val SHARE_PREFIX = "/shr"
    const val BLOCKLIST_ACCOUNT_PREFIX = "/account"
    const val BLOCKLIST_GROUPS_PREFIX = "/groups"
    val URL_WEBVIEW_BLOCKLIST = setOf(BLOCKLIST_ACCOUNT_PREFIX, BLOCKLIST_GROUPS_PREFIX)
}
