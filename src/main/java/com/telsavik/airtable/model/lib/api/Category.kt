/*
 * Mutable gallery category whose @JvmField properties appear to Java as plain fields; every
 * property has an empty default, so JSON that lacks a key still decodes.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Serializable template gallery category; templateIds lists the templates shown under it.
 */
@Serializable
class Category {

  @JvmField var id: String = ""
  @JvmField var name: String = ""
  @JvmField var slug: String = ""
  @JvmField var slugAliases: List<String> = emptyList()
  @JvmField var templateIcon: String = ""
  @JvmField var templateIconUrl: String = ""
  @JvmField var templateIds: List<String> = emptyList()
}
