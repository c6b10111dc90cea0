/*
 * Provides two pull-to-refresh containers that share one circular indicator.
 * AirtablePullToRefreshBox wraps the Material 3 box, and the caller supplies the refreshing flag.
 * PullRefreshBox keeps that flag itself: it runs a suspend onRefresh in a coroutine, passes the
 * flag to its content, and can cover the content with a layer that swallows touches. In both, the
 * same PullToRefreshState drives the gesture and the indicator, so the pull distance and the
 * spinner stay in step.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.layout

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.pullToRefreshIndicator
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The caller owns isRefreshing. onRefresh only asks for a refresh, and the spinner keeps turning
 * until the caller passes false again.
 */
@Composable
fun AirtablePullToRefreshBox(
  isRefreshing: Boolean,
  onRefresh: () -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  // One state is shared by the box and the indicator. Separate states would let the indicator
  // drift from the gesture.
  val state = rememberPullToRefreshState()
  PullToRefreshBox(
    isRefreshing = isRefreshing,
    onRefresh = onRefresh,
    modifier = modifier,
    state = state,
    indicator = {
      AirtablePullRefreshIndicator(
        isRefreshing = isRefreshing,
        state = state,
        modifier =
          Modifier
            .align(Alignment.TopCenter),
      )
    },
    content = content,
  )
}

/**
 * This is cribbed from [PullToRefreshBox], but switches out the indicator.
 */
@Suppress("ModifierOrder")
@Composable
fun PullRefreshBox(
  onRefresh: suspend () -> Unit,
  modifier: Modifier = Modifier,
  blockTouches: Boolean = true,
  content: @Composable BoxScope.(isRefreshing: Boolean) -> Unit,
) {
  // This scope is tied to the composition, so leaving it cancels any onRefresh that is still
  // running.
  val refreshScope = rememberCoroutineScope()
  var refreshing by remember { mutableStateOf(false) }
  val state = rememberPullToRefreshState()

  // Marks the box as refreshing for as long as onRefresh is running.
  fun refresh(): Job = refreshScope.launch {
    refreshing = true
    onRefresh()
    refreshing = false
  }

  // Keyed on scope and onRefresh, this gives pullToRefresh the same lambda across recompositions
  // until one of those keys changes.
  val onRefreshDispatcher: () -> Unit = remember(refreshScope, onRefresh) {
    {
      refresh()
    }
  }

  // Later children draw on top, so the order is content, then indicator, then the optional touch
  // blocker above both.
  Box(
    modifier =
      modifier.pullToRefresh(
        isRefreshing = refreshing,
        state = state,
        enabled = true,
        onRefresh = onRefreshDispatcher,
      ),
    content = {
      content(refreshing)
      AirtablePullRefreshIndicator(
        isRefreshing = refreshing,
        state = state,
        modifier =
          Modifier
            .align(Alignment.TopCenter),
      )
      if (blockTouches && refreshing) {
        // Because it is drawn last and fills the box, the empty clickable takes taps meant for the
        // content. A null indication keeps it invisible.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
          modifier =
            Modifier
              .fillMaxSize()
              .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /* Do nothing to block the touch */ },
              ),
        )
      }
    },
  )
}

@Composable
private fun AirtablePullRefreshIndicator(
  isRefreshing: Boolean,
  state: PullToRefreshState,
  modifier: Modifier = Modifier,
) {
  // The pullToRefreshIndicator modifier moves and reveals this circle from the shared state's pull
  // progress.
  Surface(
    modifier =
      modifier
        .size(IndicatorContainerSize)
        .pullToRefreshIndicator(
          state = state,
          isRefreshing = isRefreshing,
        ),
    shape = CircleShape,
    color = AirtableTheme.colors.background.default,
  ) {
    // When not refreshing, the circle stays empty, and the spinner fades in once a refresh starts.
    Crossfade(
      targetState = isRefreshing,
      animationSpec = tween(durationMillis = CrossfadeDurationMs),
    ) { refreshing ->
      if (refreshing) {
        CircularProgressIndicator(
          modifier = Modifier.size(IndicatorSpinnerSize),
        )
      }
    }
  }
}

/**
 * A 25 dp spinner inside a 40 dp circle leaves 7.5 dp of margin on each side.
 */
private val IndicatorContainerSize = 40.dp
private val IndicatorSpinnerSize = 25.dp
private const val CrossfadeDurationMs = 100
