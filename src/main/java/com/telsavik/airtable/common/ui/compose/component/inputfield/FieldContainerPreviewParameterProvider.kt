/*
 * Supplies a fixed list of sample states for Compose previews of the field container, one preview
 * per entry. Each entry bundles text, vertical alignment of extra content, focus, edit level, an
 * error message and an optional trailing icon. Defaults in SampleParameters stand for an editable,
 * unfocused, short-text field with no error or icon, so each entry sets only what differs from
 * that. The trailing icon is a composable lambda, so it runs only inside the preview's own
 * composition.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.R as commonUiComposeR
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

internal class FieldContainerPreviewParameterProvider :
    PreviewParameterProvider<FieldContainerPreviewParameterProvider.SampleParameters> {
    /**
     * Entries mix single changes (long text, locked, non-editable, focus, icon) with combinations.
     * Long text appears alongside Alignment.Top, which tests top alignment against wrapped,
     * multi-line text. The last entry turns on trailing content for a locked field, which tests
     * the flag against a non-editable state.
     */
    override val values: Sequence<SampleParameters> = sequenceOf(
        SampleParameters(),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
        ),
        SampleParameters(
            fieldEditLevel = FieldEditLevel.LOCKED,
        ),
        SampleParameters(
            fieldEditLevel = FieldEditLevel.NON_EDITABLE,
        ),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
            additionalContentAlignment = Alignment.Top,
            fieldEditLevel = FieldEditLevel.LOCKED,
        ),
        SampleParameters(
            isFocused = true,
        ),
        SampleParameters(
            trailingIcon = { BarcodeTrailingIcon() },
        ),
        SampleParameters(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
            additionalContentAlignment = Alignment.Top,
            trailingIcon = { BarcodeTrailingIcon() },
        ),
        SampleParameters(
            isFocused = true,
        ),
        SampleParameters(
            isFocused = true,
            errorMessage = "Please enter a number",
        ),
        SampleParameters(
            fieldEditLevel = FieldEditLevel.LOCKED,
            enableTrailingContentOnOnNonEditableStates = true,
            trailingIcon = { BarcodeTrailingIcon() },
        ),
    )

    /**
     * The null contentDescription marks the icon as decorative, so accessibility services skip it.
     * Its colour and size come from the shared theme and size tokens, matching real field icons.
     */
    @Composable
    private fun BarcodeTrailingIcon() {
        Icon(
            painter = painterResource(id = commonUiComposeR.drawable.ic_barcode),
            contentDescription = null, // decorative
            tint = AirtableTheme.colors.black,
            modifier = Modifier
                .size(IconSizes.medium)
        )
    }

    /**
     * A null errorMessage means the field shows no error. A null trailingIcon means it has no
     * trailing slot content.
     */
    data class SampleParameters(
        val text: String = "Lorem ipsum dolor sit amet",
        val additionalContentAlignment: Alignment.Vertical = Alignment.CenterVertically,
        val isFocused: Boolean = false,
        val fieldEditLevel: FieldEditLevel = FieldEditLevel.EDITABLE,
        val enableTrailingContentOnOnNonEditableStates: Boolean = false,
        val errorMessage: String? = null,
        val trailingIcon: (@Composable () -> Unit)? = null,
    )
}
