/*
 * Holds one long-press sheet's generic and type-specific actions as two separate lists.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

data class LongClickBottomSheetActions(
    val genericActions: List<LongClickBottomSheetAction.GenericAction>,
    val typeSpecificActions: List<LongClickBottomSheetAction.TypeSpecificAction>
) : HomescreenBottomSheetActions
