/*
 * Three constants, each paired with the lowercase string stored in its serializedName.
 */
package com.telsavik.http.client.params

enum class ReadSignedAttachmentUrlsSource(
  val serializedName: String,
) {
  TABLE("table"),
  VIEW("view"),
  QUERY("query"),
  ;
}
