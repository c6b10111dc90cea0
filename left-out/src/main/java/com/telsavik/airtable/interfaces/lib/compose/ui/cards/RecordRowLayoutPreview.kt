/*
 * Shows RecordRowLayout in the Compose preview, filling its main, selection, ruler and leading
 * slots with simple sample text and drawables so the slot arrangement can be checked visually.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.R

/**
 * The preview draws a background behind the layout, and the function stays private because only
 * the preview tooling calls it.
 */
@Preview(showBackground = true)
@Composable
private fun RecordRowLayoutPreview() {
    // Each slot gets a different drawable so the placements can be told apart, with no content
    // descriptions.
    RecordRowLayout(
        modifier = Modifier.padding(Spacing.normal),
        content = { Text(text = "Main content") },
        selectionContent = {
            Icon(
                painter = painterResource(R.drawable.ic_check_selected),
                contentDescription = null,
            )
        },
        rulerComponent = {
            Image(
                painter = painterResource(R.drawable.airtable_spinner),
                contentDescription = null,
            )
        },
        leadingComponent = {
            Icon(
                painter = painterResource(R.drawable.ic_star),
                contentDescription = null,
            )
        },
    )
}
