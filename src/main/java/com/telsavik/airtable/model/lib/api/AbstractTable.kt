/*
 * Marker interface with no members, so implementers need to provide nothing.
 */
package com.telsavik.airtable.model.lib.api

interface AbstractTable
