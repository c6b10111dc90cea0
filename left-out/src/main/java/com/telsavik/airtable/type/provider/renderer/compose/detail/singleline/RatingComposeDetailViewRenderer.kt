/*
 * Shows the rating detail view in three design-time previews, each wrapped in the app theme with a
 * rating of 2 out of a maximum of 5 heart icons. Interactions are enabled in each preview. The
 * change handler drops whatever value is picked.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@FlexPreview
@Composable
private fun PreviewRatingBarIcons() {
    AirtableTheme {
        // The no-op onItemChanged lambda writes nothing back to the RatingState built here, so the
        // passed value stays at 2.
        RatingDetailView(
            ratingState = RatingState(
                currentValue = 2,
                maxRating = 5,
                icon = RatingIcon.Heart,
                color = Color(0xFFF4D903),
            ),
            interactionsEnabled = true,
            onItemChanged = { _ -> },
        )
    }
}

@FlexPreview
@Composable
private fun PreviewRatingBarColors() {
    AirtableTheme {
        // This preview matches the icon preview except for the color it passes in.
        RatingDetailView(
            ratingState = RatingState(
                currentValue = 2,
                maxRating = 5,
                icon = RatingIcon.Heart,
                color = Color(0xFFEBAE37),
            ),
            interactionsEnabled = true,
            onItemChanged = { _ -> },
        )
    }
}

@FlexPreview
@Composable
private fun PreviewRatingBarValues() {
    AirtableTheme {
        // This uses the same state as the colors preview, so it shows the same value of 2 out of
        // 5.
        RatingDetailView(
            ratingState = RatingState(
                currentValue = 2,
                maxRating = 5,
                icon = RatingIcon.Heart,
                color = Color(0xFFEBAE37),
            ),
            interactionsEnabled = true,
            onItemChanged = { _ -> },
        )
    }
}
