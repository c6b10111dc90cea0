/*
 * Bundles the per-index callbacks for one interval of items: layout, optional key, content type
 * and composable body, each given the index local to that interval.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.runtime.Composable

class LazyGridItemContent(
    val layoutInfo: (index: Int) -> LazyGridItem,
    val key: ((index: Int) -> Any?)?,
    val contentType: (index: Int) -> Any?,
    val item: @Composable (index: Int) -> Unit
)
