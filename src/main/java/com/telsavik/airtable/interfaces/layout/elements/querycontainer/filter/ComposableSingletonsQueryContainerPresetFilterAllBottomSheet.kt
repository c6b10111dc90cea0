package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.R

// Content of the "reset all filters" text button: an arrow icon followed by the label.
internal val resetAllFiltersButtonContent: @Composable RowScope.() -> Unit = {
    Icon(painterResource(R.drawable.ic_arrow_counter_clockwise), contentDescription = null)
    val modifier = Modifier.padding(start = Spacing.normal)
    Text(stringResource(R.string.preset_filter_reset_all_filters), modifier)
}
