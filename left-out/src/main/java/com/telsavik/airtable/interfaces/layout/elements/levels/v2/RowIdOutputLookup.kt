/*
 * Resolves a page element output ID to a row ID through the config's rowIdOutputs and yields null
 * when the lookup finds nothing.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId

internal class RowIdOutputLookup(
    private val config: LevelsPageElementV2Config
) {
    suspend operator fun invoke(pageElementOutputId: PageElementOutputId): RowId? {
        return config.rowIdOutputs[pageElementOutputId]
    }
}
