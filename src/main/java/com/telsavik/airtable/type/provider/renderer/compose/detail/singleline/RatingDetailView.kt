/*
 * Shows a rating field in a detail view: a focusable field container wraps a rating bar whose
 * icon, colors and icon count come from the parameters, and a new rating is reported through
 * onRatingSet. One MutableInteractionSource feeds both the container's render state and the
 * focusable modifier, so focus on this field is what the container's state sees. When the rating
 * changes, the keyboard is hidden and focus is requested on this field before the callback runs.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.rememberInputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.rating.AirtableRatingBar
import com.telsavik.airtable.model.columns.rating.RatingColor
import com.telsavik.airtable.model.columns.rating.RatingIcon

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RatingDetailView(
    enabled: Boolean,
    fieldEditLevel: FieldEditLevel,
    rating: Int,
    ratingIcon: RatingIcon,
    ratingColor: RatingColor,
    maxRating: Int,
    onRatingSet: (newRating: Int) -> Unit,
    modifier: Modifier
) {
    // Remembered so the same source lives across recompositions, because both
    // rememberInputFieldRenderState and focusable must get the one instance that carries this
    // field's focus interactions.
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered so the requester attached by focusRequester stays the same one that the rating
    // callback later calls requestFocus on.
    val focusRequester = remember { FocusRequester() }
    val inputState = rememberInputFieldRenderState(
        mutableInteractionSource = interactionSource,
        fieldEditLevel = fieldEditLevel,
        enableTrailingContentOnOnNonEditableStates = false,
    )

    // The sentry tag goes before the caller's modifier, and focusRequester sits before focusable
    // so the requester attaches to this focusable node; titleStyle follows enabled, not the edit
    // level.
    FieldContainer(
        state = inputState,
        titleStyle = enabled,
        modifier = Modifier
            .sentryTag("RatingDetailView")
            .then(
                modifier
                    .focusRequester(focusRequester)
                    .focusable(interactionSource = interactionSource)
            ),
        trailingContentAlignment = Alignment.CenterVertically,

    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Passed to the bar as clickable, so whether taps are handled follows the edit level
        // rather than the enabled flag.
        val editable = fieldEditLevel.isEditable

        // The icon count comes from maxRating; the selected color comes from the column's rating
        // color, the unselected color is the fixed lightGray4 resource.
        AirtableRatingBar(
            rating = rating,
            count = maxRating,
            clickable = editable,
            iconRes = ratingIcon.drawableRes,
            selectedColorRes = ratingColor.colorRes,
            unselectedColorRes = R.color.lightGray4,
            modifier = Modifier.sentryTag("RatingDetailView"),
            onRatingChanged = remember
(keyboardController, onRatingSet) {
                { newRating: Int ->
                    keyboardController?.hide()
                    // Focus moves to this field first, so any input that held focus gives it up
                    // before the new value is sent; the lambda is keyed only on keyboardController
                    // and onRatingSet because focusRequester is already remembered.
                    focusRequester.requestFocus()
                    onRatingSet(newRating)
                }
            }
        )
    }
}
