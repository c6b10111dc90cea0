/*
 * Holds sample strings for exercising input fields.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

internal object DebugTextHelper {
    // No comma
    const val shortText = "Lorem ipsum dolor sit amet"

    /**
     * Long enough to wrap across several lines, for checking overflow.
     */
    const val superLongText =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!"

    /**
     * Sample text for showing an error state.
     */
    const val errorMessage = "Please enter a number"
}
