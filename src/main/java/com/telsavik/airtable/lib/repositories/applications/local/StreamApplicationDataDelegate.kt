/*
 * Declares the streams of single fields of the currently active application: color, icon, name,
 * multi-use invites, table order and table-added events. Every flow here has a nullable element
 * type.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.lib.repositories.applications.TableAddedFromUserEvent
import com.telsavik.airtable.model.lib.api.MultiUseInvite

import kotlinx.coroutines.flow.Flow

interface StreamApplicationDataDelegate {
	fun streamActiveApplicationColor(): Flow<String?>
    fun streamActiveApplicationIcon(): Flow<String?>
    fun streamActiveApplicationMultiUseInvites(): Flow<List<MultiUseInvite>?>
    fun streamActiveApplicationName(): Flow<String?>
    fun streamActiveApplicationTableAddedFromUser(): Flow<TableAddedFromUserEvent?>
    fun streamActiveApplicationTableOrder(): Flow<List<String>?>
}
