/*
 * Shows a loading state for interfaces by drawing the shared default loading screen over all
 * available space.
 */
package com.telsavik.airtable.interfaces.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.ramcosta.composedestinations.annotation.RootNavGraph

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Setting start = true makes this the root navigation graph's start destination.
 */
@Composable
@RootNavGraph(start = true)
public fun InterfaceLoadingScreen(): Unit {
  DefaultLoadingScreen(
      modifier = Modifier.sentryTag("InterfaceLoadingScreen").then(Modifier.fillMaxSize()),
  )
}
