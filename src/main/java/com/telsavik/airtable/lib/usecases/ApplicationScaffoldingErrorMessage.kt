/*
 * Pairs the string resource ids for an error message's title and body.
 */
package com.telsavik.airtable.lib.usecases

data class ApplicationScaffoldingErrorMessage(
    val errorMessageTitleResId: Int,
    val errorMessageBodyResId: Int,
)
