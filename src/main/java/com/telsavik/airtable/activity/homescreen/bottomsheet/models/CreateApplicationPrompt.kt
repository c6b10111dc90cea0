/*
 * Stateless marker requesting the create-application bottom sheet.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

object CreateApplicationPrompt : HomescreenBottomSheetPrompt
