/*
 * Supplies four sample inputs to the text tab preview: each selection state paired with a very
 * long default label and with a shorter label. Preview tooling renders one preview per element of
 * the sequence.
 */
package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class AirtableTabBarTabPreviewParameterProvider : PreviewParameterProvider<AirtableTabBarTabPreviewParameterProvider.SampleParameters> {
    override val values = sequenceOf(
        SampleParameters(
            selected = false,
        ),
        SampleParameters(
            selected = true,
        ),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet",
            selected = false,
        ),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet",
            selected = true,
        ),
    )

    /**
     * The long default text lets the first two samples show how the tab lays out a label that
     * cannot fit on one line.
     */
    data class SampleParameters(
        val text: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
        val selected: Boolean = false,
    )
}
