/*
 * Commands a presenter can issue to the group-edit view: confirm deletion, or block nested-group
 * creation.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit

import com.telsavik.airtable.android.core.lib.ui.View

interface FilterEditConditionGroupContract : View {
    fun showDeleteWarning()
    fun setGroupCreationInvalid()
}
