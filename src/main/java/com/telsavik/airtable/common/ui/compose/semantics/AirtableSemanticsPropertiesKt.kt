@file:JvmName("AirtableSemanticsPropertiesKt")

package com.telsavik.airtable.common.ui.compose.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * The id of the row an element belongs to, exposed through semantics.
 */
var SemanticsPropertyReceiver.rowId: RowId by AirtableSemanticsProperties.rowId
