/*
 * Stores a composable lambda drawing DownIcon with a fixed content description.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable

internal val downIconSample = @Composable { DownIcon(contentDescription = "Down") }
