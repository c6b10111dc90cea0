package com.telsavik.airtable.model.lib.workflows

/**
 * This is what a trigger within a workflow will need to define what kind of trigger it is and
 * where it comes from.
 */
sealed interface SourceIdentifier
