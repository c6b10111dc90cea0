/*
 * Supplies sample argument sets that Compose preview tooling feeds, one at a time, to a preview of
 * the app's button. Each set is a SampleParameters value whose defaults describe one baseline
 * button, and the values sequence lists variants that change only a few fields.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

class SampleAirtableButtonParameterProvider :
    PreviewParameterProvider<SampleAirtableButtonParameterProvider.SampleParameters> {

    data class SampleParameters(
        val text: String = "Lorem ipsum dolor sit amet",
        val enabled: Boolean = true,
        val contentColor: @Composable () -> Color = { AirtableTheme.colors.background.default },
        val backgroundColor: @Composable () -> Color = { AirtableTheme.colors.purpleExtended.normal },
        val airtableButtonStyle: AirtableButtonStyle = AirtableButtonStyle.SOLID,
        val modifier: Modifier = Modifier,
        val leadingIconResId: Int? = null,
        val trailingIconResId: Int? = null,
    )

    /**
     * There are nine entries. The first six keep the SOLID default and cover a leading icon, a
     * trailing icon, long text, long text with a leading icon, and disabled. The last three use
     * OUTLINE with purple content on a transparent background.
     */
    override val values: Sequence<SampleParameters> = sequenceOf(
        SampleParameters(),
        SampleParameters(leadingIconResId = R.drawable.ic_check),
        SampleParameters(trailingIconResId = R.drawable.ic_arrow_square_out),
        SampleParameters(text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                "Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis " +
                "facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!"),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis " +
                    "facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
            leadingIconResId = R.drawable.ic_check,
        ),
        SampleParameters(enabled = false),
        SampleParameters(
            contentColor = { AirtableTheme.colors.purpleExtended.normal },
            backgroundColor = { Color.Transparent },
            airtableButtonStyle = AirtableButtonStyle.OUTLINE,
            leadingIconResId = R.drawable.ic_check,
        ),
        SampleParameters(
            contentColor = { AirtableTheme.colors.purpleExtended.normal },
            backgroundColor = { Color.Transparent },
            airtableButtonStyle = AirtableButtonStyle.OUTLINE,
            enabled = false,
        ),
        SampleParameters(
            contentColor = { AirtableTheme.colors.purpleExtended.normal },
            backgroundColor = { Color.Transparent },
            airtableButtonStyle = AirtableButtonStyle.OUTLINE,
            trailingIconResId = R.drawable.ic_arrow_square_out,
        ),
    )
}
