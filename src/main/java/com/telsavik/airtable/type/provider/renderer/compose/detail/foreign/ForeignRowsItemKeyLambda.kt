/*
 * Turns a key function of index and row into a per-index key lookup by pairing each index with
 * items[index]; out-of-range indices throw.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.uimodels.ForeignRowWithTitle

internal class ForeignRowsItemKeyLambda(
   private val key: (Int, ForeignRowWithTitle) -> Any,
   private val items: List<ForeignRowWithTitle>
): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
