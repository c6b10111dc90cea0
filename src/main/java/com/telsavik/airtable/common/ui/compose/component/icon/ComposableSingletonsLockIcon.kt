/*
 * Stores a composable lambda that draws LockIcon with its default arguments.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable

internal val lockIconSample = @Composable { LockIcon() }
