/*
 * Draws a rounded, bordered card that shows one formatted number with an optional heading and
 * subheading, and can also show a loading spinner, an error line or an expand button. BigNumber
 * resolves the fill, border and label colours from the theme variant, then hands the texts to
 * BigNumberTexts, which stacks the optional descriptions above the number slot.
 * BigNumberFormattedText always emits the spinner, the number and the error text, and passes
 * MaxSizeOfPossibleContentsLayout the layoutId of the one to display. The three colour functions
 * are exhaustive `when` expressions over the variant enum, so a new variant will not compile until
 * each of them maps it.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.bignumber

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.utils.AirtableCircularProgressLoadingIndicator
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.MaxSizeOfPossibleContentsLayout
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ExpandButton
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant

/**
 * Used through heightIn as a minimum only, so the card still grows taller when the descriptions
 * and number need more room.
 */
private val BigNumberMinHeight = 100.dp

/**
 * Only the optional ExpandButton receives onClick; the Surface itself has no click handling. The
 * default no-op onClick therefore matters only when isDrillDownEnabled is true.
 */
@Composable
fun BigNumber(
	isLoading: Boolean,
	formattedNumber: String,
	errorText: String?,
	descriptionText: String?,
	descriptionSubText: String?,
	colorTheme: BigNumberPageElementColorThemeVariant,
	backgroundColorEnabled: Boolean,
	isDrillDownEnabled: Boolean,
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {},
	) {
	val backgroundColor = backgroundColor(colorTheme, backgroundColorEnabled)
	// The border colour is computed once and used twice, for the card outline and for the expand
	// button, so both follow the same variant and flag.
	val borderColor = borderColor(colorTheme, backgroundColorEnabled)
	Surface(
		modifier = modifier.heightIn(BigNumberMinHeight),
		shape = RoundedCornerShape(CornerRadii.large),
		color = backgroundColor,
		border = BorderStroke(1.dp, borderColor),
		) {
		Row(
			modifier = Modifier
				.padding(horizontal = Spacing.large, vertical = Spacing.medium)
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
			) {
			// weight(1f) gives the texts all the row width the expand button does not take.
			// CenterVertically centres them in the row, while the button stays pinned to the top.
			BigNumberTexts(
				formattedNumber = formattedNumber,
				errorText = errorText,
				descriptionText = descriptionText,
				descriptionSubText = descriptionSubText,
				labelColor = labelColor(colorTheme),
				isLoading = isLoading,
				modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
				)
			if (isDrillDownEnabled) {
				ExpandButton(onClick, borderColor, modifier = Modifier.align(Alignment.Top))
			}
		}
	}
}

/**
 * Child order is fixed: heading, subheading, then the number slot. Only null drops a description;
 * an empty string still adds a row and its xsmall spacing.
 */
@Composable
private fun BigNumberTexts(
	formattedNumber: String,
	errorText: String?,
	descriptionText: String?,
	descriptionSubText: String?,
	labelColor: Color,
	isLoading: Boolean,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
		horizontalAlignment = Alignment.Start,
	) {
		if (descriptionText != null) {
			BigNumberDescription(
				text = descriptionText,
				color = labelColor,
			)
		}
		if (descriptionSubText != null) {
			BigNumberSubDescription(
				text = descriptionSubText,
			)
		}
		// Always emitted, so the card keeps a number, spinner or error row even when both
		// descriptions are null.
		BigNumberFormattedText(
			isLoading = isLoading,
			errorText = errorText,
			formattedNumber = formattedNumber,
			labelColor = labelColor,
		)
	}
}

@Composable
private fun BigNumberDescription(
	text: String,
	color: Color,
	modifier: Modifier = Modifier
) {
	Text(
		text = text,
		modifier = modifier,
		color = color,
		style = AirtableTheme.typography.header.default,
	)
}

@Composable
private fun BigNumberSubDescription(
	text: String,
	modifier: Modifier = Modifier) {
	Text(
		text = text,
		modifier = modifier,
		color = AirtableTheme.colors.quieter,
		style = AirtableTheme.typography.text.defaultNormal,
	)
}

/**
 * Chooses what to show by priority: loading beats error, and error beats the number. For example,
 * isLoading = true with errorText = "Failed" shows the spinner; isLoading = false with errorText =
 * "Failed" shows the error; both false/null shows formattedNumber.
 */
@Composable
private fun BigNumberFormattedText(
	isLoading: Boolean,
	errorText: String?,
	formattedNumber: String,
	labelColor: Color,
	modifier: Modifier = Modifier,
) {
	MaxSizeOfPossibleContentsLayout(
		layoutIdToDisplay = if (isLoading) {
			BigNumberTextLayoutId.LoadingSpinner
		} else if (errorText != null) {
			BigNumberTextLayoutId.Error
		} else {
			BigNumberTextLayoutId.Text
		},
		modifier = modifier,
		alignment = Alignment.CenterStart,
	) {
		// All three children are composed on every call and tagged with layoutId, so their ids
		// must match the BigNumberTextLayoutId values chosen above.
		BigNumberLoadingSpinner(
			color = labelColor,
			size = IconSizes.small,
			modifier = Modifier.layoutId(BigNumberTextLayoutId.LoadingSpinner)
		)
		Text(
			text = formattedNumber,
			modifier = Modifier.layoutId(BigNumberTextLayoutId.Text),
			color = labelColor,
			style = AirtableTheme.typography.header.xxlarge,
		)
		// The error Text is composed even when errorText is null, so the elvis supplies a non-null
		// string. Null errorText never reaches this branch's display, because the id chooser then
		// picks Text or LoadingSpinner. Long messages are cut to one line with an ellipsis.
		Text(
			text = errorText ?: "",
			modifier = Modifier.layoutId(BigNumberTextLayoutId.Error),
			color = MaterialTheme.colorScheme.error,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = AirtableTheme.typography.text.defaultNormal,
		)
	}
}


/**
 * Takes colour and size from the caller; BigNumberFormattedText passes the label colour and
 * IconSizes.small so the spinner follows the variant.
 */
@Composable
private fun BigNumberLoadingSpinner(
	color: Color,
	size: Dp,
	modifier: Modifier
) {
	AirtableCircularProgressLoadingIndicator(
		modifier = modifier,
		size = size,
		color = color,
	)
}

/**
 * Returns the given colour when enabled, otherwise the theme's default background. The SOLID_
 * fills in backgroundColor are routed through here, so turning the flag off flattens them to the
 * plain background.
 */
@Composable
private fun colorIfEnabled(color: Color, enabled: Boolean): Color {
	return if (enabled) {
		color
	} else {
		AirtableTheme.colors.background.default
	}
}

/**
 * Ignores backgroundColorEnabled. Each SOLID_/LIGHT_ pair of a hue shares that hue's dark1 shade,
 * while TEXT_ variants use the brighter normal shade. SOLID_WHITE, DEFAULT, DEFAULT_GRAY and
 * TEXT_BLACK all fall back to the default foreground.
 */
@Composable
internal fun labelColor(variant: BigNumberPageElementColorThemeVariant): Color = when (variant) {
	BigNumberPageElementColorThemeVariant.SOLID_WHITE -> AirtableTheme.colors.foreground.default
	BigNumberPageElementColorThemeVariant.SOLID_BLUE -> AirtableTheme.colors.blueExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_BLUE -> AirtableTheme.colors.blueExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_CYAN -> AirtableTheme.colors.cyanExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_CYAN -> AirtableTheme.colors.cyanExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_TEAL -> AirtableTheme.colors.tealExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_GREEN -> AirtableTheme.colors.greenExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_GREEN -> AirtableTheme.colors.greenExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_YELLOW -> AirtableTheme.colors.yellowExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_YELLOW -> AirtableTheme.colors.yellowExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_ORANGE -> AirtableTheme.colors.orangeExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_ORANGE -> AirtableTheme.colors.orangeExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_RED -> AirtableTheme.colors.redExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_RED -> AirtableTheme.colors.redExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_PINK -> AirtableTheme.colors.pinkExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_PINK -> AirtableTheme.colors.pinkExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_PURPLE -> AirtableTheme.colors.purpleExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_PURPLE -> AirtableTheme.colors.purpleExtended.dark1
	BigNumberPageElementColorThemeVariant.SOLID_GRAY -> AirtableTheme.colors.grayExtended.dark1
	BigNumberPageElementColorThemeVariant.LIGHT_GRAY -> AirtableTheme.colors.grayExtended.dark1
	BigNumberPageElementColorThemeVariant.TEXT_BLUE -> AirtableTheme.colors.blueExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_CYAN -> AirtableTheme.colors.cyanExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_GREEN -> AirtableTheme.colors.greenExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_YELLOW -> AirtableTheme.colors.yellowExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_ORANGE -> AirtableTheme.colors.orangeExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_RED -> AirtableTheme.colors.redExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_PINK -> AirtableTheme.colors.pinkExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_PURPLE -> AirtableTheme.colors.purpleExtended.normal
	BigNumberPageElementColorThemeVariant.TEXT_GRAY -> AirtableTheme.colors.grayExtended.normal
	BigNumberPageElementColorThemeVariant.DEFAULT -> AirtableTheme.colors.foreground.default
	BigNumberPageElementColorThemeVariant.DEFAULT_GRAY -> AirtableTheme.colors.foreground.default
	BigNumberPageElementColorThemeVariant.TEXT_BLACK -> AirtableTheme.colors.foreground.default
}

/**
 * Only SOLID_ variants depend on backgroundColorEnabled: enabled gives the hue's light3, disabled
 * gives the default background. LIGHT_ variants always use light2. TEXT_ variants and DEFAULT use
 * the default background, while DEFAULT_GRAY and TEXT_BLACK always use the subtle background.
 */
@Composable
private fun backgroundColor(
	variant: BigNumberPageElementColorThemeVariant,
	backgroundColorEnabled: Boolean,
): Color = when (variant) {
	BigNumberPageElementColorThemeVariant.SOLID_WHITE -> colorIfEnabled(
		AirtableTheme.colors.background.subtle,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.SOLID_BLUE -> colorIfEnabled(
		AirtableTheme.colors.blueExtended.light3,
		backgroundColorEnabled
	)

	// Not wrapped in colorIfEnabled, so a LIGHT_ card keeps its tint even when
	// backgroundColorEnabled is false.
	BigNumberPageElementColorThemeVariant.LIGHT_BLUE -> AirtableTheme.colors.blueExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_CYAN -> colorIfEnabled(
		AirtableTheme.colors.cyanExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_CYAN -> AirtableTheme.colors.cyanExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_TEAL -> colorIfEnabled(
		AirtableTheme.colors.tealExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.SOLID_GREEN -> colorIfEnabled(
		AirtableTheme.colors.greenExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_GREEN -> AirtableTheme.colors.greenExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_YELLOW -> colorIfEnabled(
		AirtableTheme.colors.yellowExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_YELLOW -> AirtableTheme.colors.yellowExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_ORANGE -> colorIfEnabled(
		AirtableTheme.colors.orangeExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_ORANGE -> AirtableTheme.colors.orangeExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_RED -> colorIfEnabled(
		AirtableTheme.colors.redExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_RED -> AirtableTheme.colors.redExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_PINK -> colorIfEnabled(
		AirtableTheme.colors.pinkExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_PINK -> AirtableTheme.colors.pinkExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_PURPLE -> colorIfEnabled(
		AirtableTheme.colors.purpleExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_PURPLE -> AirtableTheme.colors.purpleExtended.light2
	BigNumberPageElementColorThemeVariant.SOLID_GRAY -> colorIfEnabled(
		AirtableTheme.colors.grayExtended.light3,
		backgroundColorEnabled
	)

	BigNumberPageElementColorThemeVariant.LIGHT_GRAY -> AirtableTheme.colors.grayExtended.light2
	BigNumberPageElementColorThemeVariant.TEXT_BLUE -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_CYAN -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_GREEN -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_YELLOW -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_ORANGE -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_RED -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_PINK -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_PURPLE -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.TEXT_GRAY -> AirtableTheme.colors.background.default
	BigNumberPageElementColorThemeVariant.DEFAULT -> AirtableTheme.colors.background.default
	// Like TEXT_BLACK below, this returns the subtle background whatever the flag; only
	// SOLID_WHITE makes that colour depend on it.
	BigNumberPageElementColorThemeVariant.DEFAULT_GRAY -> AirtableTheme.colors.background.subtle
	BigNumberPageElementColorThemeVariant.TEXT_BLACK -> AirtableTheme.colors.background.subtle
}

/**
 * Decides the 1dp outline colour that BigNumber draws around the card and passes to the expand
 * button.
 */
@Composable
private fun borderColor(
	variant: BigNumberPageElementColorThemeVariant,
	backgroundColorEnabled: Boolean,
): Color = when (variant) {
	BigNumberPageElementColorThemeVariant.SOLID_WHITE,
	BigNumberPageElementColorThemeVariant.SOLID_BLUE,
	BigNumberPageElementColorThemeVariant.SOLID_CYAN,
	BigNumberPageElementColorThemeVariant.SOLID_TEAL,
	BigNumberPageElementColorThemeVariant.SOLID_GREEN,
	BigNumberPageElementColorThemeVariant.SOLID_YELLOW,
	BigNumberPageElementColorThemeVariant.SOLID_ORANGE,
	BigNumberPageElementColorThemeVariant.SOLID_RED,
	BigNumberPageElementColorThemeVariant.SOLID_PINK,
	BigNumberPageElementColorThemeVariant.SOLID_PURPLE,
	BigNumberPageElementColorThemeVariant.SOLID_GRAY,
		-> {
		// With the flag on, this calls back into backgroundColor, which then passes true to
		// colorIfEnabled and returns the hue's light3. The border therefore equals the fill and
		// the outline blends into it. Example: SOLID_RED enabled gives redExtended.light3 for both
		// fill and border; disabled gives background.default for both.
		if (backgroundColorEnabled) {
			backgroundColor(variant, backgroundColorEnabled)
		} else {
			AirtableTheme.colors.background.default
		}
	}

	// LIGHT_ cards get a transparent outline, so only their light2 fill marks the card's edge.
	BigNumberPageElementColorThemeVariant.LIGHT_BLUE,
	BigNumberPageElementColorThemeVariant.LIGHT_CYAN,
	BigNumberPageElementColorThemeVariant.LIGHT_GREEN,
	BigNumberPageElementColorThemeVariant.LIGHT_YELLOW,
	BigNumberPageElementColorThemeVariant.LIGHT_ORANGE,
	BigNumberPageElementColorThemeVariant.LIGHT_RED,
	BigNumberPageElementColorThemeVariant.LIGHT_PINK,
	BigNumberPageElementColorThemeVariant.LIGHT_PURPLE,
	BigNumberPageElementColorThemeVariant.LIGHT_GRAY,
		-> AirtableTheme.colors.transparent

	BigNumberPageElementColorThemeVariant.TEXT_BLUE -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_CYAN -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_GREEN -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_YELLOW -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_ORANGE -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_RED -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_PINK -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_PURPLE -> AirtableTheme.colors.transparent
	BigNumberPageElementColorThemeVariant.TEXT_GRAY -> AirtableTheme.colors.transparent
	// DEFAULT and DEFAULT_GRAY are the only variants whose border is a fixed gray, light1,
	// independent of the flag. Every other non-SOLID variant is transparent.
	BigNumberPageElementColorThemeVariant.DEFAULT -> AirtableTheme.colors.grayExtended.light1
	BigNumberPageElementColorThemeVariant.DEFAULT_GRAY -> AirtableTheme.colors.grayExtended.light1
	BigNumberPageElementColorThemeVariant.TEXT_BLACK -> AirtableTheme.colors.transparent
}

/**
 * Renders one card per sample from BigNumberPreviewParameterProvider inside the app theme. The
 * padded Surface puts a margin around the card, so its rounded corners and border are visible.
 */
@Preview
@Composable
private fun PreviewBigNumber(
	@PreviewParameter(BigNumberPreviewParameterProvider::class)
	params: BigNumberPreviewParameterProvider.SampleParameters
	) {
	AirtableTheme {
		Surface(
			modifier = Modifier.padding(Spacing.large)
			) {
			BigNumber(
				isLoading = params.isLoading,
				formattedNumber = params.formattedNumber,
				errorText = params.errorText,
				descriptionText = params.descriptionText,
				descriptionSubText = params.descriptionSubText,
				colorTheme = params.colorTheme,
				backgroundColorEnabled = params.isBackgroundColorEnabled,
				isDrillDownEnabled = params.canDrillDown,
				modifier = Modifier.fillMaxWidth(),
				)
		}
	}
}
