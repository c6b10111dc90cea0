package com.telsavik.airtable.common.ui.compose.component.rating

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A customizable rating bar composable that displays selectable or static star ratings.
 * 
 * @param rating The current rating value (0 to count)
 * @param count The total number of rating items
 * @param clickable Whether the rating bar should respond to click events for user interaction
 * @param iconRes The drawable resource ID for the rating icon (e.g., star, heart)
 * @param selectedColor The color to apply to selected/filled rating items
 * @param unselectedColor The color to apply to unselected rating items
 * @param modifier The modifier to be applied to the rating bar container
 * @param onRatingChanged Callback invoked when the user changes the rating (only when clickable=true)
 * @param iconSize The size of each rating icon
 */
@Composable
fun AirtableRatingBar(
    rating: Int,
    count: Int,
    clickable: Boolean,
    @DrawableRes iconRes: Int,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier,
    onRatingChanged: (Int) -> Unit = {},
    iconSize: Dp = IconSizes.medium
) {
    // The xsmall gap goes only between icons, so the bar's width is count icons plus count minus
    // one gaps.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall)
    ) {
        // A count of zero or below draws no icons. The rating is never clamped against count.
        repeat(count) { index ->
            val starIndex = remember(index, rating) {
                // With rating 3 and count 5, indices 0, 1 and 2 are filled and 3 and 4 are not. A
                // rating of 0 or below fills none, and a rating of count or more fills all.
                index < rating
            }
            // The modifier is rebuilt only when the index, the rating, the clickable flag or the
            // callback changes.
            val clickableModifier = remember(index, rating, clickable, onRatingChanged) {
                if (clickable) {
                    Modifier.clickable {
                        // Reports the one-based position, so tapping the first icon gives 1 and
                        // the last gives count. Tapping the already selected icon reports the same
                        // rating again.
                        onRatingChanged(index + 1)
                    }
                } else {
                    // A static bar adds no click handling, so its icons are not tap targets.
                    Modifier
                }
            }
            
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.content_description_rating, index + 1, count),
                modifier = clickableModifier.size(iconSize),
                tint = if (starIndex) selectedColor else unselectedColor
            )
        }
    }
}

/**
 * A customizable rating bar composable that displays selectable or static star ratings.
 * 
 * @param rating The current rating value (0 to count)
 * @param count The total number of rating items
 * @param clickable Whether the rating bar should respond to click events for user interaction
 * @param iconRes The drawable resource ID for the rating icon (e.g., star, heart)
 * @param selectedColorRes The color resource ID to apply to selected/filled rating items
 * @param unselectedColorRes The color resource ID to apply to unselected rating items
 * @param modifier The modifier to be applied to the rating bar container
 * @param onRatingChanged Callback invoked when the user changes the rating (only when clickable=true)
 * @param iconSize The size of each rating icon
 */
@Composable
fun AirtableRatingBar(
    rating: Int,
    count: Int,
    clickable: Boolean,
    @DrawableRes iconRes: Int,
    @ColorRes selectedColorRes: Int,
    @ColorRes unselectedColorRes: Int,
    modifier: Modifier = Modifier,
    onRatingChanged: (Int) -> Unit = {},
    iconSize: Dp = IconSizes.medium
) {
    // Resolves both color resources in composition and delegates, so the two overloads always
    // render the same way.
    AirtableRatingBar(
        rating = rating,
        count = count,
        clickable = clickable,
        iconRes = iconRes,
        selectedColor = colorResource(selectedColorRes),
        unselectedColor = colorResource(unselectedColorRes),
        modifier = modifier,
        onRatingChanged = onRatingChanged,
        iconSize = iconSize
    )
}

/**
 * Shows three of five stars filled and clickable.
 */
@Composable
private fun AirtableRatingBarPreview() {
    AirtableRatingBar(
        rating = 3,
        count = 5,
        clickable = true,
        iconRes = R.drawable.ic_star,
        selectedColorRes = R.color.dark,
        unselectedColorRes = R.color.lightGray2
    )
}
