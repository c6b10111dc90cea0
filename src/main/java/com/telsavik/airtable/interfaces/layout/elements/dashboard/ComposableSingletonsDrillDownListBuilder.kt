/*
 * Holds a lazy-list item for the drill-down list that shows DefaultLoadingBox stretched to the
 * full width, usable as a loading row.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox

/**
 * As an object property, the item lambda is built once and shared by every list that uses it.
 */
object `ComposableSingletons$DrillDownListBuilderKt` {

  // Loading indicator item shown in the drill-down list.
  internal val `lambda$-1887117291`: @Composable LazyItemScope.() -> Unit = {
    DefaultLoadingBox(Modifier.fillMaxWidth())
  }
}
