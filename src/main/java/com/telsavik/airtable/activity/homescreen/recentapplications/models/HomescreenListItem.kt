package com.telsavik.airtable.activity.homescreen.recentapplications.models

/**
 * Icon grid caps: three icons per row, six shown in total.
 */
private const val MAX_ICONS_IN_GRID_ROW = 3
private const val MAX_DISPLAYABLE_ICONS_IN_GRID = 6
