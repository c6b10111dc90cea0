/*
 * Sizes a layout to the largest of all its children while showing only one of them. Every child is
 * measured with the incoming constraints, and the widest width and tallest height, never less than
 * the minimum constraints, become the layout size. Only the child whose layoutId equals
 * layoutIdToDisplay is placed, aligned within that size; the others are measured but never drawn.
 * The preview switches a button between text and a spinner through a boolean id, so the button
 * keeps one size.
 */
package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Layout that takes the maximum width and height out of all of the measurables. Only the
 * [Composable] whose layoutId matches [layoutIdToDisplay] is placed, positioned within that
 * size according to the alignment provided.
 *
 *
 * @param layoutIdToDisplay The layoutId of the [Composable] to display.
 */
@Composable
fun MaxSizeOfPossibleContentsLayout(
    layoutIdToDisplay: Any,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    val finalLayoutDirection = LocalLayoutDirection.current
    // Keyed on the displayed id, alignment and layout direction, so the policy is rebuilt when any
    // of them changes.
    val measurePolicy = remember(layoutIdToDisplay, alignment, finalLayoutDirection) {
        MeasurePolicy { measurables, constraints ->
            if (measurables.isEmpty()) {
                throw IllegalStateException("MaxSizeOfPossibleContentsLayout requires at least one measureable inside.")
            }
            // Starting from the minimum constraints keeps the layout at least that large. With
            // minWidth 0 and children 120 and 48 wide, maxWidth ends at 120.
            var maxWidth = constraints.minWidth
            var maxHeight = constraints.minHeight
            var placeableToDisplay: Placeable? = null
            measurables.forEach {
                // Hidden children are measured too, since their sizes count toward the layout
                // size.
                val placeable = it.measure(constraints)
                maxWidth = maxOf(maxWidth, placeable.width)
                maxHeight = maxOf(maxHeight, placeable.height)
                // If several children share the id, the last one measured is displayed.
                if (it.layoutId == layoutIdToDisplay) {
                    placeableToDisplay = placeable
                }
            }
            // Throws when no child carries a matching layoutId.
            val layoutToDisplay = requireNotNull(placeableToDisplay) {
                "Please specify layoutId to the child composable you would like to display using Modifier.layoutId"
            }
            val finalMaxWidth = maxWidth
            val finalMaxHeight = maxHeight
            // With Center, a 48x48 child in a 120x48 layout is placed at x 36, y 0.
            layout(finalMaxWidth, finalMaxHeight) {
                layoutToDisplay.place(alignment.align(IntSize(layoutToDisplay.width, layoutToDisplay.height), IntSize(finalMaxWidth, finalMaxHeight), finalLayoutDirection))
            }
        }
    }
    Layout(content, modifier = modifier, measurePolicy)
}

private const val FIVE_SECONDS = 5000L

@Composable
@Preview
private fun PreviewMaxSizeOfPossibleContentsLayoutExample() {
    // Setup the state and coroutine scope since this example button shows a loading spinner.
    var isLoading by remember { mutableStateOf(false) }
    val cs = rememberCoroutineScope()
    Button(
        onClick = {
            isLoading = true
            cs.launch {
                delay(FIVE_SECONDS)
                isLoading = false
            }
        },
        enabled = !isLoading,
    ) {
        // The loading flag is the layoutId, so false shows the text and true the spinner.
        MaxSizeOfPossibleContentsLayout(
            layoutIdToDisplay = isLoading,
            alignment = Alignment.Center,
        ) {
            Text(
                text = "Button Text",
                modifier = Modifier
                    .layoutId(false),
            )
            CircularProgressIndicator(
                modifier = Modifier
                    .layoutId(true),
            )
        }
    }
}
