package com.telsavik.airtable.common.ui.compose.component.appbar

import com.telsavik.airtable.common.ui.ext.ApplicationColorOverlay
import com.telsavik.airtable.common.ui.utils.isLightTextOverlay
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.api.EnterpriseColor

/**
 * Colors used within the App Bar, together with the application color they derive from.
 */
data class AppBarColorDefinition(
	val backgroundColor: Int,
	val contentColor: Int,
	val accentColor: Int,
	private val applicationColorDefinition: ApplicationColorDefinition = ApplicationColor.GRAY,
	private val isDarkMode: Boolean = false,
) {
	val overlayType: ApplicationColorOverlay
		get() {
			// Dark mode always takes a light overlay, whatever the application color is.
			if (isDarkMode) {
				return ApplicationColorOverlay.LIGHT
			}
			// The when covers exactly these two definition kinds, so it needs no else branch.
			val lightTextOverlay = when (applicationColorDefinition) {
				is ApplicationColor -> applicationColorDefinition.colorRes.isLightTextOverlay()
				// An explicit dark override takes precedence over the color's own darkness.
				is EnterpriseColor -> applicationColorDefinition.isDarkOverride() ?: applicationColorDefinition.isDark()
			}
			// A light text overlay maps to LIGHT; everything else gets DARK.
			return if (lightTextOverlay) ApplicationColorOverlay.LIGHT else ApplicationColorOverlay.DARK
		}
}
