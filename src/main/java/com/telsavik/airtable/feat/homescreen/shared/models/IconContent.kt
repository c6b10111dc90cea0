/*
 * Icon content is a sealed choice between a drawable resource id and a short string of letters.
 */
package com.telsavik.airtable.feat.homescreen.shared.models

import androidx.annotation.DrawableRes

sealed interface IconContent {
    @JvmInline
    value class Drawable(@param:DrawableRes val iconRes: Int) : IconContent

    @JvmInline
    value class Text(val letters: String) : IconContent
}
