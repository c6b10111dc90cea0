/*
 * Maps the app's own header and text styles onto the fifteen Material 3 typography slots, so
 * Material components render text with them.
 */
package com.telsavik.airtable.common.ui.compose.theme.materials

import androidx.compose.material3.Typography

import com.telsavik.airtable.common.ui.compose.theme.typography.AirtableTypography

fun customizedTypography(isDark: Boolean): Typography {
	val typography = AirtableTypography()
	// The headline and title tiers share the same three header styles (default, small, xsmall).
	// The label tier uses the Strong versions of the body text sizes.
	return Typography(
		displayLarge = typography.header.xxlarge,
		displayMedium = typography.header.xlarge,
		displaySmall = typography.header.large,
		headlineLarge = typography.header.default,
		headlineMedium = typography.header.small,
		headlineSmall = typography.header.xsmall,
		titleLarge = typography.header.default,
		titleMedium = typography.header.small,
		titleSmall = typography.header.xsmall,
		bodyLarge = typography.text.largeNormal,
		bodyMedium = typography.text.defaultNormal,
		bodySmall = typography.text.smallNormal,
		labelLarge = typography.text.largeStrong,
		labelMedium = typography.text.defaultStrong,
		labelSmall = typography.text.smallStrong,
	)
}
