package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

object AirtableBottomSheetDefaults {
    /**
     * The default [RoundedCornerShape] for the top corners of bottom sheets.
     * Uses top corners with [CornerRadii.xlarge] and no bottom corners.
     */
    val SheetShape = RoundedCornerShape(
        topStart = CornerRadii.xlarge,
        topEnd = CornerRadii.xlarge,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    /**
     * Larger top radius variant, using CornerRadii.xxlarge; bottom corners stay square because the
     * sheet sits flush with the screen bottom.
     */
    val SheetShapeLarge = RoundedCornerShape(
        topStart = CornerRadii.xxlarge,
        topEnd = CornerRadii.xxlarge,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )


    /** Background color from the Airtable color system. */
    val BackgroundColor: Color
        @Composable get() = AirtableTheme.colors.background.default

    /**
     * Fixed cap in dp, independent of screen size; also used as the loading spacer height so
     * loading and loaded sheets match.
     */
    val DefaultSheetMaxHeight = 500.dp

    val LoadingIconSize = IconSizes.large

    /**
     * Reads LocalConfiguration, so it must be read in composition and recomputes when screen
     * height changes, e.g. on rotation.
     */
    val PercentageMaxHeight: Dp
        @Composable
        get() = getMaxSheetHeight(LocalConfiguration.current)

    /**
     * Half of the current screen height in dp, recomputed per configuration.
     */
    val HalfScreenHeight: Dp
        @Composable
        get() = getHalfScreenHeight(LocalConfiguration.current)
}
