/*
 * Gives a toolbar one background color and tints its title, navigation, overflow and menu icons
 * with a single foreground color. SRC_IN keeps each icon's shape but fills it with that color.
 */
package com.telsavik.airtable.common.ui.ext

import android.graphics.PorterDuff
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator

fun Toolbar.setColors(
    backgroundColor: Int,
    foregroundColor: Int,
) {
    setBackgroundColor(backgroundColor)
    setTitleTextColor(foregroundColor)
    navigationIcon?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    overflowIcon?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    // Each menu icon is mutated before tinting so the filter does not change other users of the
    // same drawable.
    menu?.iterator()?.forEach { menuItem ->
        menuItem.icon?.mutate()?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    }
}
