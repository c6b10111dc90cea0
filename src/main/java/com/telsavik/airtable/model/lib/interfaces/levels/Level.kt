/*
 * Numbers the three levels of a hierarchy and steps between them, where a parent always sits one
 * number higher and LEVEL_3 is the top.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

enum class Level(val level: Int) {
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    ;

    fun getParentLevel(): Level? {
        return when (this) {
            LEVEL_1 -> LEVEL_2
            LEVEL_2 -> LEVEL_3
            LEVEL_3 -> null
        }
    }

    fun getChildLevel(): Level? {
        return when (this) {
            LEVEL_1 -> null
            LEVEL_2 -> LEVEL_1
            LEVEL_3 -> LEVEL_2
        }
    }

    companion object {
        /**
         * Returns null for any number outside 1 to 3, for example fromInt(0).
         */
        fun fromInt(level: Int): Level? {
            return entries.firstOrNull { it.level == level }
        }
        val AllLevelsAscending: List<Level> = listOf(LEVEL_1, LEVEL_2, LEVEL_3)
        val AllLevelsDescending: List<Level> = AllLevelsAscending.reversed()
    }
}
