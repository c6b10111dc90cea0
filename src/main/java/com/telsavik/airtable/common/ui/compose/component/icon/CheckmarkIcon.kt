package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

/**
 * A reusable tappable checkmark icon component that can be used throughout the app
 * @param onClick The action to perform when the checkmark is clicked
 * @param contentDescription Accessibility description for the icon
 * @param modifier The modifier to apply to the icon
 * @param size The size of the icon
 * @param tint The color tint to apply to the icon
 */
@Composable
fun CheckmarkIcon(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = IconSizes.medium,
    tint: Color = AirtableTheme.colors.black,
) {
    // The modifier goes on the button, not the icon, so padding or placement applies to the whole
    // touch target while the glyph keeps its own size.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The size parameter scales only the drawn checkmark; the surrounding button keeps its own
        // minimum touch area.
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = contentDescription,
            modifier = Modifier
                .size(size),
            tint = tint,
        )
    }
}

@PreviewTheme
@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewCheckmarkIcon() {
    AirtableTheme {
        // The description is required because there is no built-in label, unlike the back and
        // close buttons.
        CheckmarkIcon(
            onClick = {},
            contentDescription = "Confirm",
        )
    }
}
