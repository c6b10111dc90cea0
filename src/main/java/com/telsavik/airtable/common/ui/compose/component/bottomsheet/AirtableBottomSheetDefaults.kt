package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import io.sentry.compose.SentryModifier.sentryTag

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

/**
 * Applies a max height to a bottom sheet based on the screen's height.
 */
fun Modifier.heightInBottomSheetScreenPercentageMax(): Modifier = composed {
    // composed defers reading the @Composable height until the modifier is applied in composition,
    // since a plain extension cannot call it.
    heightIn(
        max = AirtableBottomSheetDefaults.PercentageMaxHeight,
    )
}

/**
 * Applies the default max height of a bottom sheet.
 */
fun Modifier.heightInDefaultSheetMax(): Modifier = heightIn(
    max = AirtableBottomSheetDefaults.DefaultSheetMaxHeight,
)

/**
 * Shows a loading animation for a bottom sheet while the [state] is loading, using the default sheet max height
 * and loading icon size.
 *
 * @param state         the state to show
 * @param loadedContent the composable to show when there is content
 * @param modifier      the [Modifier] applied to the content
 */
@Composable
fun <LoadedState : Any> BottomSheetLoadingAnimatedUiState(
    state: BaseUiState<LoadedState>,
    loadedContent: @Composable (LoadedState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sentry tag is placed before the caller's modifier so the caller's own tags and sizing
    // apply after it.
    LoadableContent(
        state,
        loadedContent,
        Modifier.sentryTag("BottomSheetLoadingAnimatedUiState").then(modifier),
        false,
        loadingBoxMinHeight = AirtableBottomSheetDefaults.DefaultSheetMaxHeight,
        loadingIconSize = AirtableBottomSheetDefaults.LoadingIconSize,
    )
}

/**
 * Ninety percent of screen height: a 800dp-tall screen gives 720dp, leaving room above the sheet.
 */
internal fun getMaxSheetHeight(configuration: Configuration): Dp {
    return (configuration.screenHeightDp * 0.90).dp
}

/**
 * Fifty percent of screen height: an 800dp screen gives 400dp.
 */
internal fun getHalfScreenHeight(configuration: Configuration): Dp {
    return (configuration.screenHeightDp * 0.50).dp
}
