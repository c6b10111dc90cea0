/*
 * Declares a marker interface with no members, usable as a shared supertype.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

interface AbstractRecordCardState
