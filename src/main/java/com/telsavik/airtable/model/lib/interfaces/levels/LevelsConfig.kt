package com.telsavik.airtable.model.lib.interfaces.levels

/**
 * Parent levels are ordered outermost first; the last entry sits directly above the leaf level.
 */
data class LevelsConfig(
    val leafLevel: LeafLevelConfig,
    val collapsedByDefault: Boolean,
    val orderedParentLevels: List<ParentLevelConfig>,
    val shouldHideEmptyParents: Boolean,
)
