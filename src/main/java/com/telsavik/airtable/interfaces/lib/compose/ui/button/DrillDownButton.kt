/*
 * Draws the outlined arrow button that opens a drill-down. It is an icon button fixed at the large
 * icon size, with a medium icon in the quiet color. It has a one dp border in the caller's color
 * over the first background color, all on one rounded shape. Its content description comes from a
 * string resource, so screen readers announce the action.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.icon.ArrowUpRightIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * The caller's modifier comes before the border in the chain, so any padding or size it sets lies
 * outside the drawn outline.
 */
@Composable
fun DrillDownButton(
	onClick: () -> Unit,
	borderColor: Color,
	modifier: Modifier = Modifier
) {
	// One shape is shared by border and clip so the outline and the clipped ripple line up.
	val shape = RoundedCornerShape(CornerRadii.large)
	// Modifier order matters: border and background draw before clip, then size fixes the button
	// to the large icon size.
	ArrowUpRightIconButton(
		contentDescription = stringResource(R.string.drill_down_button_content_description),
		modifier = modifier
			.border(DrillDownButtonBorderWidth, borderColor, shape)
			.background(AirtableTheme.colors.background1, RoundedCornerShape(CornerRadii.large))
			.clip(shape)
			.size(IconSizes.large),
		onClick = onClick,
		size = IconSizes.medium,
		tint = AirtableTheme.colors.quiet
	)
}

/**
 * Border width drawn around the drill-down button.
 */
private val DrillDownButtonBorderWidth = 1.dp
