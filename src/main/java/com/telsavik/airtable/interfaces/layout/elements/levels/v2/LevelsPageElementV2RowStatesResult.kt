package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence

/**
 * Result of computing row states.
 */
internal data class LevelsPageElementV2RowStatesResult(
    val rowSequences: List<RowSequence>,
    val injectedPageElementsByLevel: Map<Level, List<PageElement>>,
    val cellStates: List<LevelsPageElementV2State.Loaded.LevelsPageElementCellState>,
)
