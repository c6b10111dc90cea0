/*
 * Immutable value holding a nullable ApplicationId and a sharing-button flag; data-class equality
 * compares both.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

data class BottomBarState(
    val navigateToDataApplicationId: ApplicationId?,
    val showSharingButton: Boolean,
)
