/*
 * Enumerates signed attachment URL sources, each paired with a lowercase string name.
 */
package com.telsavik.http.lib.client.params

enum class ReadSignedAttachmentUrlsSource(val serializedName: String) {
  TABLE("table"),
  VIEW("view"),
  QUERY("query");
}
