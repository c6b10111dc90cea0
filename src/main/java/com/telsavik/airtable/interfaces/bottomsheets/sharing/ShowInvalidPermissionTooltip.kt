package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

// show the tooltip
@OptIn(ExperimentalMaterial3Api::class)
suspend fun showInvalidPermissionTooltip(tooltipState: TooltipState) = tooltipState.show()
