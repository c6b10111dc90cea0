package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.material3.TooltipState

// show the tooltip
suspend fun showInvalidPermissionTooltip(tooltipState: TooltipState) = tooltipState.show()
