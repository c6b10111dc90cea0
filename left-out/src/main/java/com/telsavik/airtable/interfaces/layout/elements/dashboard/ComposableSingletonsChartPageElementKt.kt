/*
 * Holds shared composable lambdas for the chart page element. One lambda draws each state of the
 * chart's AnimatedContent through AnimatedChartContent, filling the space and centred vertically.
 * The other four make two previews, one for a query error and one for loading. In each preview a
 * Surface lambda, padded by Spacing.large, hosts a content lambda that calls
 * ChartPageElementContent with fixed title and subtitle strings and a minimum width of 300 dp.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

/**
 * Each lambda is an object property, so it is built once and every caller reuses that same
 * instance.
 */
object `ComposableSingletons$ChartPageElementKt` {

  // Content rendered for each state inside the chart's AnimatedContent.
  internal val `lambda$185472769`: @Composable AnimatedContentScope.(ChartPageElementUiState) -> Unit =
    { animatedState ->
      AnimatedChartContent(
        animatedState,
        Modifier.fillMaxSize().wrapContentHeight(Alignment.CenterVertically),
      )
    }

  // Preview content showing a query error.
  internal val `lambda$1144786599`: @Composable () -> Unit = {
    ChartPageElementContent(
      "Chart Title",
      "Chart Subtitle",
      false,
      true,
      ChartPageElementUiState.Error.QueryError(DisplayableStringResource.WithPlainString("Error message")),
      Modifier.fillMaxWidth().sizeIn(minWidth = 300.dp),
    )
  }

  /**
   * The Surface reads its content lambda only when it composes, so this frame always shows the
   * query-error preview defined above.
   */
  internal val `lambda$716912908`: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.padding(Spacing.large),
      content = `lambda$1144786599`,
    )
  }

  // Preview content showing the loading state.
  internal val `lambda$-1364955081`: @Composable () -> Unit = {
    ChartPageElementContent(
      "Chart Title",
      "Chart Subtitle",
      false,
      true,
      ChartPageElementUiState.Loading,
      Modifier.fillMaxWidth().sizeIn(minWidth = 300.dp),
    )
  }

  /**
   * This is the loading counterpart of the frame above: the same padded Surface, now hosting the
   * loading preview.
   */
  internal val `lambda$1205004274`: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.padding(Spacing.large),
      content = `lambda$-1364955081`,
    )
  }
}
