/*
 * Builds the pill's preview inputs from a text provider and a Boolean provider, joined by the
 * parameters constructor.
 */
package com.telsavik.airtable.common.ui.compose.component.select

import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.PairPreviewParameterProvider

/**
 * The constructor reference must take String text first, then Boolean selection, matching the type
 * arguments.
 */
internal class SelectableSelectItemPillPreviewParameterProvider : PairPreviewParameterProvider<String,
    Boolean, SelectableSelectItemPillPreviewParameters>(
    TextParameterProvider(),
    BooleanPreviewParameterProvider(),
    ::SelectableSelectItemPillPreviewParameters,
)
