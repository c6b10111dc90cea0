/*
 * Holds a flag, false unless provided, marking layout inside a toolbar scaffold.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.runtime.staticCompositionLocalOf

val LocalLayoutNodeIsDisplayedWithinToolbarScaffold = staticCompositionLocalOf {
    false
}
