/*
 * Defines the two navigation actions for sharing screens: BACK and CLOSE.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

enum class InterfaceSharingNavigationAction {
    BACK,
    CLOSE,
}
