package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

/**
 * AirtableIconButton with Airtable's arrow up right icon.
 *
 * @param modifier The modifier to apply to this layout node.
 * @param onClick The callback invoked when this button is clicked.
 * @param size The size of the icon.
 * @param tint The tint of the icon.
 */
@Composable
fun ArrowUpRightIconButton(
  contentDescription: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  size: Dp = IconSizes.medium,
  tint: Color = LocalContentColor.current
) {
  // Only the icon resource is fixed here; sizing, tint, click handling and accessibility text pass
  // through unchanged, so behaviour matches any other AirtableIconButton.
  AirtableIconButton(
    drawableResId = R.drawable.ic_arrow_up_right,
    contentDescription = contentDescription,
    modifier = modifier,
    onClick = onClick,
    iconSize = size,
    tint = tint
  )
}

@Preview
@Composable
private fun PreviewArrowUpRightIconButton() {
  AirtableTheme {
    // The default onClick does nothing, so this preview renders the button without wiring any
    // action.
    ArrowUpRightIconButton(contentDescription = "Arrow up right")
  }
}
