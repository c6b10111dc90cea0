package com.telsavik.airtable.interfaces.layout.elements.button

import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementColorTheme

/**
 * Returns the color theme override for a button page element action based on its index in the actions list.
 *
 * Rules:
 * - DeleteRow → RED (regardless of index)
 * - Index 0 → PRIMARY
 * - Any other index → SECONDARY
 */
fun ButtonPageElementAction.colorThemeOverride(index: Int): ButtonPageElementColorTheme {
    // The branch order matters: the DeleteRow check comes before the index check, so a DeleteRow
    // at index 0 still gets RED rather than PRIMARY.
    return when {
        // DeleteRow always gets red, regardless of position
        this is ButtonPageElementAction.DeleteRow -> ButtonPageElementColorTheme.RED

        // First action gets primary
        index == 0 -> ButtonPageElementColorTheme.PRIMARY

        // All other actions get secondary
        else -> ButtonPageElementColorTheme.SECONDARY
    }
}
