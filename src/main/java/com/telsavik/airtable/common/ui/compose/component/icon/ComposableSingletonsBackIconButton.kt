/*
 * Stores a composable lambda that draws BackIconButton with its default arguments.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable

internal val backIconButtonSample = @Composable { BackIconButton() }
