/*
 * Stores a composable lambda that shows AnimatedChevronIcon driven by a local expanded flag, which
 * starts false.
 */
package com.telsavik.airtable.common.ui.compose.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The flag is remembered mutable state, so each click flips it and recomposes the icon with the
 * new value.
 */
internal val animatedChevronIconSample = @Composable { var expanded by remember { mutableStateOf(false) }; AnimatedChevronIcon(
    expanded = expanded,
    onClick = { expanded = !expanded }
) }
