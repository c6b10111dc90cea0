package com.telsavik.airtable.interfaces.lib.compose.ui.navigation

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Empty start destination of the root navigation graph.
 */
@RootNavGraph(start = true)
@Composable
fun NavigationStartDestination() = Unit
