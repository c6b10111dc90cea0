/*
 * Pairs a checkbox icon's shape name with its color name as a value.
 */
package com.telsavik.airtable.component.dialog

data class CheckboxIcon(val shape: String, val color: String)
