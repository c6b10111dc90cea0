/*
 * Supplies two icon contents for previews, a two-letter text icon and a drawable icon, so both
 * branches of HomescreenItemIconView's content switch are rendered.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.feat.homescreen.shared.models.IconContent
import com.telsavik.airtable.model.lib.R

internal class IconContentParameterProvider : PreviewParameterProvider<IconContent> {
    override val values: Sequence<IconContent> = sequenceOf(
        IconContent.Text("Ab"),
        IconContent.Drawable(R.drawable.ic_game_controller)
    )
}
