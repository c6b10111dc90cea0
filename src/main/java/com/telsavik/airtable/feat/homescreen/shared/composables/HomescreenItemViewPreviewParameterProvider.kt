/*
 * Builds homescreen item preview cases from a favorite flag, a title and an optional title prefix,
 * merging each triple into PreviewParameters.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.TriplePreviewParameterProvider

/**
 * The constructor reference works as combine because its parameter order matches the three
 * providers.
 */
internal class HomescreenItemViewPreviewParameterProvider : TriplePreviewParameterProvider<Boolean, String, String?, PreviewParameters>(
    provider1 = BooleanPreviewParameterProvider(),
    provider2 = TitlePreviewParameterProvider(),
    provider3 = TitlePrefixPreviewParameterProvider(),
    combine = ::PreviewParameters
)
