/*
 * Keys for grouping summary units, each holding a typed key value and a displayable string, with
 * implementations limited to the two nested classes.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.vislist.group.GroupKey

internal sealed interface DimensionSummaryUnitGroupKey <T> {

    val keyValue: T
    val displayString: DisplayableStringResource

    data class CellValueGroupKey(override val keyValue: GroupKey<*>?, override val displayString: DisplayableStringResource): DimensionSummaryUnitGroupKey<GroupKey<*>?>

    /**
     * T must be Comparable, although T itself may be a nullable type.
     */
    data class CustomValueGroupKey<T: Comparable<T>?>(override val keyValue: T, override val displayString: DisplayableStringResource): DimensionSummaryUnitGroupKey<T>

}
