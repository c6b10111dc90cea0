/*
 * Maps an application color definition to a fill color and a text overlay color. Resource colors
 * use their color resource and its matching overlay resource. Enterprise colors parse a hex string
 * and take their overlay from overlayType.
 */
package com.telsavik.airtable.common.ui.ext

import com.telsavik.airtable.common.ui.lib.androidcore.ColorValue
import com.telsavik.airtable.common.ui.utils.R
import com.telsavik.airtable.common.ui.utils.isLightTextOverlay
import com.telsavik.airtable.common.ui.utils.textOverlayColor
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

/**
 * An enterprise hex value that fails to parse falls back to the UNKNOWN color resource, so this
 * never yields null.
 */
val ApplicationColorDefinition.applicationColorValue get(): ColorValue = when (this) {
    is ApplicationColor -> ColorValue.fromResource(colorRes)
    is EnterpriseColor -> ColorValue.fromHexString(value) ?: ColorValue.fromResource(ApplicationColor.UNKNOWN.colorRes)
}

val ApplicationColorDefinition.overlayColorValue get(): ColorValue = when (this) {
    is ApplicationColor -> ColorValue.fromResource(colorRes.textOverlayColor())
    is EnterpriseColor -> {
        when (overlayType) {
            // DARK means the background is light, so text takes the color meant for light
            // backgrounds.
            ApplicationColorOverlay.DARK -> ColorValue.fromResource(R.color.light_background_text_color)
            ApplicationColorOverlay.LIGHT -> ColorValue.fromResource(R.color.dark_background_text_color)
        }
    }
}

// A dark color needs a light text overlay
val ApplicationColorDefinition.overlayType get(): ApplicationColorOverlay = when (val dark = when (this) {
    is ApplicationColor -> colorRes.isLightTextOverlay()
    is EnterpriseColor -> isDarkOverride ?: isDark
}) {
    // True comes from isLightTextOverlay for resource colors, or from isDarkOverride when non-null
    // and otherwise isDark, and selects the light overlay.
    true -> ApplicationColorOverlay.LIGHT
    false -> ApplicationColorOverlay.DARK
}
