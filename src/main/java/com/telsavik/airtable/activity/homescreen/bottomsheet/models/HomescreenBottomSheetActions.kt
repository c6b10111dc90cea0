/*
 * Sealed root of the sheet contents, where Empty carries no actions.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

sealed interface HomescreenBottomSheetActions {
    object Empty : HomescreenBottomSheetActions
}
