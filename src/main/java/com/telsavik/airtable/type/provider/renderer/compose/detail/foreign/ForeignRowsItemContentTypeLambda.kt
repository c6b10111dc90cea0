/*
 * Gives the content type for each foreign-row index, returning null for every valid index so all
 * rows share a single type.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.uimodels.ForeignRowWithTitle

internal class ForeignRowsItemContentTypeLambda(
    private val items: List<ForeignRowWithTitle>
): (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
