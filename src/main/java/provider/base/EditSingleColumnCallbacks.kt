/*
 * Declares callbacks for changing one column's type, from code or from user input, and its time
 * zone.
 */
package provider.base

import android.content.Intent
import android.os.Bundle

import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayType

interface EditSingleColumnCallbacks {
    fun updateColumnType(
        column: Column,
        forceUpdateColumnType: Boolean
    )

    fun updateColumnTypeFromUserInput(displayType: DisplayType)

    /**
     * Overload that also passes a saved column configuration Bundle.
     */
    fun updateColumnTypeFromUserInput(
        displayType: DisplayType,
        savedColumnConfig: Bundle
    )

    fun updateColumnWithTimeZone(data: Intent)
}
