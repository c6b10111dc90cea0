/*
 * Sealed root of the sheet prompts, where Empty carries no data.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

sealed interface HomescreenBottomSheetPrompt {
    object Empty : HomescreenBottomSheetPrompt
}
