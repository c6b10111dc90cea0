/*
 * Holds the contents of the create-application sheet: a title that defaults to a string resource,
 * one blank-application row, and the template rows.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

data class CreateApplicationBottomSheetActions(
    val sheetTitle: AndroidStringResource = AndroidStringResource(
        R.string.homescreen_new_application_bottom_sheet_title
    ),
    val createNewAction: CreateApplicationBottomSheetAction.NewApplication,

    val templateActions: List<CreateApplicationBottomSheetAction.Template>,
) : HomescreenBottomSheetActions
