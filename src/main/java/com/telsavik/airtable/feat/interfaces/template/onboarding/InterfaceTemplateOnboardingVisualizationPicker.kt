/*
 * Renders the last onboarding step, where the user picks one or more visualizations from a fixed
 * grid and then finishes. VisualizationPicker stacks the grid above a next button, and
 * VisualizationsPage places each Visualization entry into a grid cell drawn by
 * VisualizationButton. Selection is not held here: each tap only reports the toggled entry through
 * onVisualizationToggled, and the caller must pass the updated set back in for the border, check
 * mark and button state to change.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingState.Visualization

/**
 * Grid size; together the two constants give six cells, so entries at index six or later are never
 * shown.
 */
private const val COLUMN_COUNT = 3
private const val ROW_COUNT = 2

@Composable
internal fun VisualizationPicker(
	height: Dp,
	selectedVisualizations: Set<Visualization>,
	onVisualizationToggled: (Visualization) -> Unit,
	onNext: () -> Unit,
) {
	Column(
		modifier = Modifier
			.height(height)
			.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// Weight 1 gives the grid all of the fixed height that the next button does not use.
		VisualizationsPage(
			selectedVisualizations = selectedVisualizations,
			onVisualizationToggled = onVisualizationToggled,
			modifier = Modifier.weight(1f),
		)
		// The button stays disabled until at least one visualization is selected, and its label is
		// replaced with the finish string.
		InterfaceTemplateOnboardingPickerNextButton(
			onClick = onNext,
			stringResOverride = R.string.interfaces_template_onboarding_finish,
			enabled = selectedVisualizations.isNotEmpty(),
		)
	}
}

@Composable
private fun VisualizationsPage(
	selectedVisualizations: Set<Visualization>,
	onVisualizationToggled: (Visualization) -> Unit,
	modifier: Modifier = Modifier,
) {
	val visualizations = Visualization.entries
	Column(
		modifier = modifier.padding(Spacing.large),
		verticalArrangement = Arrangement.spacedBy(Spacing.xlarge),
	) {
		// Each row has weight 1, so both rows split the page height evenly.
		repeat(ROW_COUNT) { rowIndex ->
			Row(
				modifier = Modifier.weight(1f),
				horizontalArrangement = Arrangement.spacedBy(Spacing.small),
				verticalAlignment = Alignment.Top,
			) {
				repeat(COLUMN_COUNT) { colIndex ->
					val index = rowIndex * COLUMN_COUNT + colIndex
					// getOrNull leaves a cell empty when there are fewer entries than cells, and
					// the weighted buttons that remain share that row's width.
					visualizations.getOrNull(index)?.let { viz ->
						VisualizationButton(
							selected = selectedVisualizations.contains(viz),
							visualization = viz,
							onVisualizationToggled = onVisualizationToggled,
							modifier = Modifier.weight(1f),
						)
					}
				}
			}
		}
	}
}

@Composable
private fun VisualizationButton(
	selected: Boolean,
	visualization: Visualization,
	onVisualizationToggled: (Visualization) -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(Spacing.normal),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Tapping anywhere on the image toggles the entry, and the Checkbox role lets
		// accessibility services announce it as a checkbox.
		Box(
			modifier = modifier
				.wrapContentSize()
				.semantics { role = Role.Checkbox }
				.clickable { onVisualizationToggled(visualization) }
				.then(
					if (selected) {
						Modifier.border(
							width = 2.dp,
							color = AirtableTheme.colors.blueExtended.normal,
							shape = RoundedCornerShape(CornerRadii.medium),
						)
					} else {
						Modifier
					},
				),
			contentAlignment = Alignment.Center,
		) {
			// The image has no content description because the Text label underneath names the
			// visualization.
			Image(
				painter = painterResource(visualization.drawableRes),
				contentDescription = null,
			)
			if (selected) {
				// Box centres its children, so the round check badge sits over the middle of the
				// image.
				Icon(
					painter = painterResource(R.drawable.ic_check_bold),
					contentDescription = null,
					modifier = Modifier
						.background(AirtableTheme.colors.blueExtended.normal, CircleShape)
						.size(IconSizes.medium)
						.padding(Spacing.xsmall),
					tint = AirtableTheme.colors.background.default,
				)
			}
		}
		Text(
			text = stringResource(visualization.labelRes),
			style = AirtableTheme.typography.text.defaultNormal,
		)
	}
}

@Composable
@Preview
private fun VisualizationPickerPreview() {
	AirtableTheme {
	}
}
