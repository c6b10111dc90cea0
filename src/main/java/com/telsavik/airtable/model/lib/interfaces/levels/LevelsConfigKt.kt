@file:JvmName("LevelsConfigKt")

package com.telsavik.airtable.model.lib.interfaces.levels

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
