/*
 * Supplies preview cases for the selectable pill by joining an avatar provider and two boolean
 * providers through a combine lambda that builds one parameters object from one value of each.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import com.telsavik.airtable.common.ui.compose.testdata.AvatarSourcePreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.TriplePreviewParameterProvider

class SelectableCollaboratorPillPreviewParameterProvider :
    TriplePreviewParameterProvider<AvatarSource, Boolean, Boolean, SelectableCollaboratorPillPreviewParameters>(
        provider1 = AvatarSourcePreviewParameterProvider(),
        provider2 = BooleanPreviewParameterProvider(),
        provider3 = BooleanPreviewParameterProvider(),
        combine = { image, isSelected, isCollaboratorDeactivated ->
            SelectableCollaboratorPillPreviewParameters(image, isCollaboratorDeactivated, isSelected)
        },
    )
