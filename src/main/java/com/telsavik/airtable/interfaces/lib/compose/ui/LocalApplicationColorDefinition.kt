/*
 * Supplies composition-local color defaults for interface screens, an application color and an app
 * bar color scheme, each used when no ancestor provides one.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarColorDefinition
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

val LocalApplicationColorDefinition = compositionLocalOf<ApplicationColorDefinition> {
    ApplicationColor.UNKNOWN
}

val LocalAppBarColorDefinition = compositionLocalOf<AppBarColorDefinition> {
    // The fallback is a gray bar with white content and accent, flagged as dark so its light
    // content stays readable.
    AppBarColorDefinition(
        backgroundColor = Color.Gray.toArgb(),
        contentColor = Color.White.toArgb(),
        accentColor = Color.White.toArgb(),
        accentColorOnBackground = ApplicationColor.GRAY,
        isBackgroundLight = false,
    )
}
