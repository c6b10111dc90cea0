package com.telsavik.airtable.interfaces.layout.elements.verticalstack.dashboard

import androidx.compose.runtime.Composable

/**
 * Holds the title lambda as one shared instance, so it is not rebuilt on each recomposition.
 */
internal object ComposableSingletonsDashboardQueryContainerKt {
  // Renders the "Dashboard" section title of a query container.
  val lambda: @Composable (() -> Unit) = { QueryContainerSectionTitle("Dashboard") }
}
