/*
 * Groups one top-bar action, one navigation action and a title string.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

internal data class PreviewParams(
    val action: InterfaceSharingTopBarAction,
    val navigationAction: InterfaceSharingNavigationAction,
    val title: String,
)
