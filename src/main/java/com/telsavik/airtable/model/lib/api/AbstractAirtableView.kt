/*
 * Marker interface with no members; AirtableView implements it, and the view() extension casts
 * back.
 */
package com.telsavik.airtable.model.lib.api

interface AbstractAirtableView
