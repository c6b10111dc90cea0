/*
 * Draws a lookup's checked count as a wrapping row of identical checkbox icons.
 * MultipleCheckboxRow takes the icon drawable and the colour resource from the column options. It
 * then passes them, with the count, to a private FlowRow that repeats the icon once for each
 * checked item.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.model.columns.checkbox.CheckboxColor
import com.telsavik.airtable.model.columns.checkbox.CheckboxIcon
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

@Composable
fun MultipleCheckboxRow(
	checkedCount: Int,
	options: ColumnTypeOptions?,
	modifier: Modifier = Modifier
) {
	// Computed again only when options changes. Null options passes null to fromString.
	val icon = remember(options) {
		CheckboxIcon.fromString(options?.icon).drawableRes
	}
	val color = remember(options) {
		CheckboxColor.fromString(options?.color).colorRes
	}
	MultipleCheckBoxFlowRow(
		modifier = modifier,
		checkedCount = checkedCount,
		icon = icon,
		color = color,
	)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MultipleCheckBoxFlowRow(
	modifier: Modifier,
	checkedCount: Int,
	icon: Int,
	color: Int,
) {
	FlowRow(modifier = modifier, verticalArrangement = Arrangement.Center) {
		// A count of zero or less draws nothing. FlowRow moves icons onto a new line when the
		// width runs out.
		repeat(checkedCount) {
			// The fully qualified name is needed because the imported CheckboxIcon in this file is
			// the model enum.
			com.telsavik.airtable.common.ui.compose.component.checkbox.CheckboxIcon(
				iconRes = icon,
				iconColor = colorResource(id = color),
			)
		}
	}
}

@PreviewLightDark
@Composable
private fun PreviewMultipleCheckboxRow() {
	// Previews eleven icons in a narrow 60 dp width to show the wrapping layout.
	MultipleCheckBoxFlowRow(
		modifier = Modifier.width(60.dp),
		checkedCount = 11,
		icon = CheckboxIcon.X_CHECKBOX.drawableRes,
		color = CheckboxColor.BLUE.colorRes,
	)
}
