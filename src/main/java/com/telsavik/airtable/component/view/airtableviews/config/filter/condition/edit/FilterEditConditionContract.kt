/*
 * Lets the presenter disable converting the condition into a group.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit

import com.telsavik.airtable.android.core.lib.ui.View

interface FilterEditConditionContract: View {
    fun setGroupCreationInvalid()
}
