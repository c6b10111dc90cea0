@file:JvmName("AirtableTooltipDefaultsKt")

package com.telsavik.airtable.common.ui.compose.component.inputfield.tooltip

import androidx.compose.ui.unit.dp

/**
 * Shared by the tooltip shape and caret size in AirtableTooltipDefaults.
 */
internal val TooltipCornerRadius = 4.dp
internal val TooltipTipWidth = 10.dp
internal val TooltipTipHeight = 5.dp
