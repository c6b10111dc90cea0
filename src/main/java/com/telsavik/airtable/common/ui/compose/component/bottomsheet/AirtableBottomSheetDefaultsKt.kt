@file:JvmName("AirtableBottomSheetDefaultsKt")

package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import io.sentry.compose.SentryModifier.sentryTag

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
