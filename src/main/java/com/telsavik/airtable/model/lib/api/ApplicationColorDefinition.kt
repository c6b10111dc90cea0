/*
 * Marks ApplicationColor with a sealed supertype that declares no members.
 */
package com.telsavik.airtable.model.lib.api

sealed interface ApplicationColorDefinition
