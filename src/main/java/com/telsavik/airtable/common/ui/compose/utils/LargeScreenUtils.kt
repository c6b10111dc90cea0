package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.ui.unit.Dp

/**
 * Returns true if the width is **COMPACT** adaptive size.
 */
fun Dp.isCompactWidth(): Boolean = this <= ScreenDimensions.CompactMaxWidth

/**
 * Returns true if the width is **MEDIUM** adaptive size.
 */
fun Dp.isMediumWidth(): Boolean = this > ScreenDimensions.CompactMaxWidth && this <= ScreenDimensions.MediumMaxWidth

/**
 * Returns true if the width is **EXPANDED** adaptive size.
 */
fun Dp.isExpandedWidth(): Boolean = this > ScreenDimensions.MediumMaxWidth

/**
 * Returns true if the height is **COMPACT** adaptive size.
 */
fun Dp.isCompactHeight(): Boolean = this <= ScreenDimensions.CompactMaxHeight

/**
 * Returns true if the height is **MEDIUM** adaptive size.
 */
fun Dp.isMediumHeight(): Boolean = this > ScreenDimensions.CompactMaxHeight && this <= ScreenDimensions.MediumMaxHeight

/**
 * Returns true if the height is **EXPANDED** adaptive size.
 */
fun Dp.isExpandedHeight(): Boolean = this > ScreenDimensions.MediumMaxHeight
