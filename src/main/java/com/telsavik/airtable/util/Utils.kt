package com.telsavik.airtable.util

/**
 * The proportion a regular-sized icon should occupy, out of the total height of the banner.
 */
private const val ICON_FONT_SIZE_RATIO = 40f / 60f

/**
 * The proportion regular-sized text should occupy, out of the total height of the banner.
 */
private const val TEXT_FONT_SIZE_RATIO = 10f / 18f
