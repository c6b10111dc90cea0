/*
 * Declares a singleton AbstractRecordCardState that carries no data.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

object LoadingRecordCardState : AbstractRecordCardState
