/*
 * Lays out a horizontal row of caller-supplied content followed by a circular check indicator,
 * with both centred vertically. The private indicator chooses its look from isChecked: a filled
 * circle with a tinted check icon, or an empty bordered circle. The preview renders one row in
 * each state.
 */
package com.telsavik.airtable.common.ui.compose.component.row

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

@Composable
fun OptionRow(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's content is emitted before the indicator, so the indicator always comes last in
    // the row.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        OptionRowCheckButton(isChecked)
    }
}

@Composable
private fun OptionRowCheckButton(isChecked: Boolean) {
    if (isChecked) {
        // Clipping before background makes the fill circular. The check icon uses the smaller
        // normal size, centred inside the medium circle, and announces the checked state through
        // its content description.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(AirtableTheme.colors.blueExtended.normal)
                .size(IconSizes.medium),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(id = R.drawable.ic_check_bold),
                contentDescription = stringResource(R.string.content_description_checked),
                modifier = Modifier
                    .size(IconSizes.normal),
                tint = AirtableTheme.colors.neutrals.white,
            )
        }
    } else {
        // The string is resolved here because stringResource is composable and can't be called
        // inside the semantics lambda.
        val notCheckedDescription = stringResource(R.string.content_description_not_checked)
        // There is no child, so this circle is only a 1dp border. Its accessibility description
        // and checkbox role come from the semantics block.
        Box(
            modifier = Modifier
                .border(1.dp, AirtableTheme.colors.quieter, CircleShape)
                .size(IconSizes.medium)
                .clip(CircleShape)
                .semantics {
                    contentDescription = notCheckedDescription
                    role = Role.Checkbox
                },
        )
    }
}

@Preview
@Composable
fun OptionRowPreview() {
    Surface {
        OptionRow(isChecked = true, Modifier) {
            Text("This box is checked")
        }
        OptionRow(isChecked = false, Modifier) {
            Text("This box is not checked")
        }
    }
}
