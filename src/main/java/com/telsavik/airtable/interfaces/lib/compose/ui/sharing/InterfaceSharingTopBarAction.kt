/*
 * Defines the sharing top-bar action choices: NONE, NEXT and SHARE.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

enum class InterfaceSharingTopBarAction {
    NONE,
    NEXT,
    SHARE,
}
