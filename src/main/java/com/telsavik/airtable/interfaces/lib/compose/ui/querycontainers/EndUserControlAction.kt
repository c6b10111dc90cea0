/*
 * Shows the end user controls button and its dropdown menu, but only when the options allow a
 * menu. Tapping the button opens the menu, and dismissing closes it. Item clicks are passed
 * straight to the caller's callback.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlButton
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlsMenu

/**
 * UI composable for displaying a [EndUserControlButton] and its corresponding [EndUserControlsMenu].
 */
@Composable
fun EndUserControlAction(
	endUserControls: EndUserControlOptions,
	onEndUserControlClick: (type: EndUserControlType) -> Unit,
) {
	// When the menu is not allowed, nothing is drawn and no state is created.
	if (endUserControls.canDisplayMenu) {
		// Starts closed. If this branch leaves composition, the state is dropped and the menu
		// comes back closed.
		var isMenuOpen by remember { mutableStateOf(false) }
		// Remembered so the button gets the same lambda on every recomposition.
		val onOpenMenu = remember { { isMenuOpen = true } }

		EndUserControlButton(
			onClick = onOpenMenu,
		)

		// Receives the full options, so the menu itself decides which entries appear.
		EndUserControlsMenu(
			expanded = isMenuOpen,
			onDismissRequest = remember { { isMenuOpen = false } },
			options = endUserControls,
			onEndUserControlClick = onEndUserControlClick,
		)
	}
}
