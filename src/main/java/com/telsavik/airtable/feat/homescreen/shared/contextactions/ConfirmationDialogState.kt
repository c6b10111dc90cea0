/*
 * Bundles a confirmation dialog's texts with the action run on confirm.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions

/**
 * Only confirming has a callback; dismissing has just a label.
 */
data class ConfirmationDialogState(
  val message: String,
  val dismissLabel: String,
  val confirmLabel: String,
  val onConfirm: () -> Unit,
)
