/*
 * Supplies preview inputs for CollaboratorPill by handing an avatar provider and a Boolean
 * provider to PairPreviewParameterProvider.
 */
package com.telsavik.airtable.common.ui.compose.component.collaborator

import com.telsavik.airtable.common.ui.compose.testdata.AvatarSourcePreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.PairPreviewParameterProvider

/**
 * combine builds one CollaboratorPillPreviewParameters from each avatar and Boolean value it is
 * given.
 */
class CollaboratorPillPreviewParameterProvider : PairPreviewParameterProvider<AvatarSource, Boolean, CollaboratorPillPreviewParameters>(
    provider1 = AvatarSourcePreviewParameterProvider(),
    provider2 = BooleanPreviewParameterProvider(),
    combine = { first, second -> CollaboratorPillPreviewParameters(first, second) }
)
