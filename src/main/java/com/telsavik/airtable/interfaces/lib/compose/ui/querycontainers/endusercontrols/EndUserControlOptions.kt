/*
 * Holds which of four end-user controls are enabled and derives two display flags from them. The
 * Disabled and SortOnly presets are ready-made combinations.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

data class EndUserControlOptions(
    val isFilterEnabled: Boolean,
    val isSortEnabled: Boolean,
    val isGroupLevelsEnabled: Boolean,
    val isViewSwitcherEnabled: Boolean,
) {
    /**
     * True when at least one control is on, so the Disabled preset gives false and SortOnly gives
     * true.
     */
    val canDisplayMenu: Boolean
        get() = isFilterEnabled || isSortEnabled || isGroupLevelsEnabled || isViewSwitcherEnabled

    /**
     * True only when the view switcher is on together with at least one other control. SortOnly
     * gives false, while sort plus the view switcher gives true.
     */
    val shouldDisplayDividerAboveViewSwitcher: Boolean
        get() = isViewSwitcherEnabled && (isFilterEnabled || isSortEnabled || isGroupLevelsEnabled)

    companion object {
        val Disabled = EndUserControlOptions(
            isFilterEnabled = false,
            isSortEnabled = false,
            isGroupLevelsEnabled = false,
            isViewSwitcherEnabled = false,
        )

        val SortOnly = EndUserControlOptions(
            isFilterEnabled = false,
            isSortEnabled = true,
            isGroupLevelsEnabled = false,
            isViewSwitcherEnabled = false,
        )
    }
}
