/*
 * Lays out the body of an end-user-control bottom sheet as a column aligned to the top and start.
 * It puts a header-styled title above the caller's content, which runs in ColumnScope.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The shared Composable for the container of a bottom sheet contents used for viewing
 * and modifying end-user controls.
 */
@Composable
fun EndUserControlBottomSheetContentContainer(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The top padding is zero because the title's own vertical padding gives the spacing at the
    // top. The sides get large padding and the bottom gets normal padding.
    Column(
        modifier = modifier.padding(
            top = 0.dp,
            start = Spacing.large,
            end = Spacing.large,
            bottom = Spacing.normal,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The style and color come from AirtableTheme.
        Text(
            text = title,
            modifier = Modifier.padding(vertical = Spacing.medium),
            style = AirtableTheme.typography.header.default,
            color = AirtableTheme.colors.foreground.default,
        )
        // Because the content runs in ColumnScope, its children stack under the title and can use
        // column modifiers such as weight.
        content()
    }
}
