package com.telsavik.airtable.common.ui.compose.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * The key name is the string semantics tooling shows, so renaming it affects anything that matches
 * on it.
 */
object AirtableSemanticsProperties {
    /**
     * The id of the row an element belongs to.
     */
    val rowId: SemanticsPropertyKey<RowId> = SemanticsPropertyKey("airtableRowId")
}

/**
 * The id of the row an element belongs to, exposed through semantics.
 */
var SemanticsPropertyReceiver.rowId: RowId by AirtableSemanticsProperties.rowId
