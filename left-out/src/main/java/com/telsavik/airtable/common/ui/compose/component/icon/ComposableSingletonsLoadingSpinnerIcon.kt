/*
 * Stores a composable lambda that draws LoadingSpinnerIcon in the theme's quietest color at the
 * normal icon size.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes

internal val loadingSpinnerIconSample = @Composable { LoadingSpinnerIcon(
    color = AirtableTheme.colors.quietest,
    iconSize = IconSizes.normal
) }
