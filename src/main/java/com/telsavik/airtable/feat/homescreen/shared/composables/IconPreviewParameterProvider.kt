/*
 * Pairs icon contents from IconContentParameterProvider with color definitions from
 * ColorParameterProvider and builds a HomescreenItemIcon from each pair through its constructor;
 * HomescreenItemIconViewPreview takes these icons as its parameter.
 */
package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.common.ui.compose.testdata.PairPreviewParameterProvider
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import com.telsavik.airtable.feat.homescreen.shared.models.IconContent
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

internal class IconPreviewParameterProvider : PairPreviewParameterProvider<IconContent, ApplicationColorDefinition, HomescreenItemIcon>(
    provider1 = IconContentParameterProvider(),
    provider2 = ColorParameterProvider(),
    combine = ::HomescreenItemIcon
)
