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

/**
 * Maps a level to its config, or null when the level is null or not configured.
 */
fun LevelsConfig.getConfigForLevel(level: Level?): LevelConfig? = when (level) {
    Level.LEVEL_1 -> leafLevel
    // With one parent level, that entry is level 2; with two, the later one is.
    Level.LEVEL_2 -> orderedParentLevels.lastOrNull()
    // Level 3 only exists when more than one parent level is configured.
    Level.LEVEL_3 -> if (orderedParentLevels.size > 1) orderedParentLevels[0] else null
    null -> null
}
