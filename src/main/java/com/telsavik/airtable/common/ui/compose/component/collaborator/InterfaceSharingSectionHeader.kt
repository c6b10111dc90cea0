package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A section header with optional trailing content.
 *
 * @param text The text to display in the header
 * @param modifier Modifier to apply to the header
 * @param trailing Optional composable to display at the end of the row
 */
@Composable
fun InterfaceSharingSectionHeader(
  text: String,
  modifier: Modifier = Modifier,
  trailing: @Composable (() -> Unit)? = null,
) {
  // The row pads only horizontally; the text gets top padding of Spacing.large only when there is
  // no trailing content, so a header without trailing content still gets vertical space above it,
  // while one with trailing content relies on the trailing composable for its height. The text
  // takes weight 1f, so trailing content is pushed to the end of the row.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Spacing.large),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Section header text
    Text(
      text = text,
      modifier = Modifier
        .weight(1f)
        .padding(
          start = 0.dp,
          top = if (trailing == null) Spacing.large else 0.dp,
          end = 0.dp,
          bottom = 0.dp,
        ),
      style = AirtableTheme.typography.text.defaultStrong,
    )

    // Optional trailing content
    trailing?.invoke()
  }
}

/**
 * Shows both header variants, with and without trailing content, so the difference in top padding
 * can be compared.
 */
@Preview
@Composable
private fun PreviewInterfaceSharingSectionHeader() {
  AirtableTheme {
    Column(modifier = Modifier.padding(16.dp)) {
      InterfaceSharingSectionHeader(text = "Collaborators")

      Spacer(modifier = Modifier.height(16.dp))

      InterfaceSharingSectionHeader(
        text = "Sharers",
        trailing = {
          Text(
            text = "1 of 2 used",
            style = AirtableTheme.typography.text.smallNormal,
            color = AirtableTheme.colors.foreground.subtle,
          )
        },
      )
    }
  }
}
