/*
 * Builds the interface screen's top app bar by handing the shared AirtableTopAppBar a title slot
 * that stacks a title line over an optional subtitle line. One content color drives the title
 * text, the subtitle text and the bar's foreground, while the navigation icon, actions and
 * background color pass straight through.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarSubtitleText
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun InterfaceTopAppBar(
    contentColor: Color,
    backgroundColor: Color,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    title: String? = null,
    subtitle: String? = null,
) {
    // Passing contentColor both to the texts and as foregroundColor keeps the title lines and the
    // bar's icons the same color.
    AirtableTopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title still renders the title text, as an empty string, so the title line
                // always takes its place in the column.
                AppBarTitleText(
                    titleText = title.orEmpty(),
                    color = contentColor
                )
                // The subtitle line is added only when a subtitle is given, so a null subtitle
                // leaves a single-line title column.
                if (subtitle != null) {
                    AppBarSubtitleText(
                        subtitleText = subtitle,
                        color = contentColor
                    )
                }
            }
        },
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        foregroundColor = contentColor,
    )
}

@Composable
@Preview
private fun InterfaceTopAppBarPreview() {
    AirtableTheme {
    }
}
