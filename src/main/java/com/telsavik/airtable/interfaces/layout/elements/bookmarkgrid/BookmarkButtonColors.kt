/*
 * Holds the background and icon colors used to draw a bookmark button.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid

import androidx.compose.ui.graphics.Color

data class BookmarkButtonColors(
    val backgroundColor: Color,
    val iconColor: Color,
)
