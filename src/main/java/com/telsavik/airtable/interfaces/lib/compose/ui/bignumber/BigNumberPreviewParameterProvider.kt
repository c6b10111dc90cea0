/*
 * Supplies sample inputs for big number previews. It covers every color theme with and without a
 * background, followed by one loading case and one error case.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.bignumber

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant

internal class BigNumberPreviewParameterProvider :
    PreviewParameterProvider<BigNumberPreviewParameterProvider.SampleParameters> {
    /**
     * The order is: themes with a background, then themes without, then loading, then error. This
     * gives twice the theme count plus two samples.
     */
    override val values: Sequence<SampleParameters> = allColorThemes(showBackgroundColor = true) +
        allColorThemes(showBackgroundColor = false) +
        sequenceOf(
            SampleParameters(
                errorText = null,
                isLoading = true,
                descriptionSubText = "Loading state",
            ),
            SampleParameters(
                errorText = "This is the error to display",
                descriptionSubText = "Error state",
            )
        )

    /**
     * By default a sample is a solid-blue tile that shows 123% and can drill down. Each sample
     * overrides only the fields it varies.
     */
    public data class SampleParameters(
        val errorText: String? = null,
        val formattedNumber: String = "123%",
        val descriptionText: String? = "Description",
        val descriptionSubText: String? = "SubDescription",
        val colorTheme: BigNumberPageElementColorThemeVariant = BigNumberPageElementColorThemeVariant.SOLID_BLUE,
        val isBackgroundColorEnabled: Boolean = true,
        val canDrillDown: Boolean = true,
        val isLoading: Boolean = false
    )

    /**
     * The subtext names the theme and background mode, for example "SOLID_BLUE enabled
     * background", so the previews can be told apart.
     */
    private fun allColorThemes(showBackgroundColor: Boolean): Sequence<SampleParameters> =
        BigNumberPageElementColorThemeVariant.entries.asSequence().map { colorTheme ->
            SampleParameters(
                colorTheme = colorTheme,
                isBackgroundColorEnabled = showBackgroundColor,
                descriptionSubText = colorTheme.name + " " + if (showBackgroundColor) "enabled background" else "no background",
                isLoading = false
            )
        }
}
