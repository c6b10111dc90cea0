/*
 * The stand-in service's attachment files (see StandIn.kt): each attachment's bytes, kept in the store's
 * "attachmentFiles" (Base64, by the key in its URL: /attachments/<key>/<name>) and served as the file host serves them,
 * signed for a cell (application/<id>/readSignedAttachmentUrls); an upload (the multipart routes, the signed PUT of
 * each part, the completion that joins the parts into a file there) and the page's addAttachment op, which adds the
 * uploaded file to the store's cell and reports the cell to the page. Test class path only.
 */
@file:Suppress("UNCHECKED_CAST")

package standin

import java.net.URLConnection
import java.security.MessageDigest
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Keeps attachment bytes in the store and serves them from a local URL; the expiry that the
 * signing route appends is never read when the GET route serves a file, so an unsigned or expired
 * link still returns the bytes, unlike a real signed URL, which the host refuses once it has
 * expired.
 */
object AttachmentArea : Area {
    override val routes = mapOf<String, (Call) -> Reply>(
        "GET /attachments/{}/{}" to { call ->
            (call.store().map("attachmentFiles")[call.args[0]] as String?)?.let {
                Reply(200, "", URLConnection.guessContentTypeFromName(call.args[1]) ?: "application/octet-stream", body = Base64.getDecoder().decode(it))
            } ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
        "POST /v0.3/application/{}/readSignedAttachmentUrls" to { call ->
            // Each URL of the asked cells' attachments (file and thumbnails), signed for a while.
            val rows = RecordArea.rows(call.store(), call.params.string("tableId")!!)
            val expires = System.currentTimeMillis() / 1000 + 3600
            val urls = (call.params["columnIdsOrNullByRowId"] as JsonObject).flatMap { (rowId, columnIds) ->
                val cells = (rows.firstOrNull { it["id"] == rowId }?.get("cellValuesByColumnId") as Map<String, Any?>?).orEmpty()
                val asked = (columnIds as? JsonArray)?.map { (it as JsonPrimitive).content } ?: cells.keys
                asked.flatMap { (cells[it] as? List<*>).orEmpty() }.flatMap { a -> listOf("url", "largeThumbUrl", "smallThumbUrl").mapNotNull { (a as? Map<*, *>)?.get(it) as String? } }
            }
            Reply.ok(urls.associateWith { "$it?expires=$expires" }.toJson())
        },
        "POST /v0.3/application/{}/createMultipartUpload" to { call ->
            val candidate = call.params.getValue("uploadCandidate").jsonObject
            val key = call.store().newId("upl")
            call.store().map("uploads")[key] = linkedMapOf("filename" to candidate.string("filename"), "parts" to linkedMapOf<String, Any?>())
            Reply.ok(mapOf("uploadId" to key, "objectKey" to key).toJson())
        },
        "POST /v0.3/application/{}/getUrlMultipartUpload" to { call ->
            val part = call.params.getValue("uploadPartCandidate").jsonObject
            Reply.ok(mapOf("presignedUrl" to "http://localhost:${StandIn.PORT}/upload/${part.string("objectKey")}/${part.string("partNumber")}").toJson())
        },
        "PUT /upload/{}/{}" to { call ->
            // The signed URL of one part: the file host keeps its bytes and answers its ETag.
            val parts = call.store().records("uploads")[call.args[0]]?.get("parts") as Record? ?: return@to Reply(404, StandIn.error("NOT_FOUND"))
            val etag = MessageDigest.getInstance("MD5").digest(call.bytes).joinToString("") { "%02x".format(it) }
            parts[call.args[1]] = mapOf("etag" to etag, "bytes" to Base64.getEncoder().encodeToString(call.bytes))
            Reply(200, "", headers = listOf("ETag" to etag))
        },
        "POST /v0.3/application/{}/completeMultipartUpload" to { call ->
            // The parts named, in order, whose ETags and checksums match what was put, joined into the file.
            val complete = call.params.getValue("multipartUploadComplete").jsonObject
            val key = complete.string("objectKey")!!
            val upload = call.store().records("uploads").remove(key) ?: return@to Reply(404, StandIn.error("NOT_FOUND"))
            val bytes = (complete["parts"] as JsonArray).map { it.jsonObject }.sortedBy { it.string("partNumber")!!.toLong() }.map { part ->
                val put = (upload["parts"] as Record)[part.string("partNumber")] as Map<*, *>?
                val data = Base64.getDecoder().decode(put?.get("bytes") as String? ?: "")
                val sha256 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data))
                if (put == null || put["etag"] != part.string("etag") || sha256 != part.string("checksumSHA256")) return@to Reply(400, StandIn.error("INVALID_PART"))
                data
            }.fold(ByteArray(0)) { all, part -> all + part }
            call.store().map("attachmentFiles")[key] = Base64.getEncoder().encodeToString(bytes)
            val url = "http://localhost:${StandIn.PORT}/attachments/$key/${upload["filename"]}"
            val type = complete.string("contentType") ?: URLConnection.guessContentTypeFromName(upload["filename"] as String)
            val image = runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull()
            val props = linkedMapOf<String, Any?>("size" to bytes.size, "type" to type) +
                (image?.let { mapOf("width" to it.width, "height" to it.height, "largeThumbUrl" to url, "smallThumbUrl" to url) }.orEmpty())
            Reply.ok(mapOf("url" to url, "propsToAddToAttachmentObj" to props).toJson())
        },
    )

    override val ops = mapOf<String, (Page, JsonObject) -> String?>(
        "addAttachment" to RecordArea.attachmentOp { attachments, args ->
            attachments += (
                linkedMapOf<String, Any?>(
                    "id" to args.string("attachmentId"), "url" to args.string("attachmentUrl"),
                    "filename" to args.string("attachmentFilename"), "type" to args.string("attachmentType"),
                ) + ((args["attachmentPassthroughProps"] as? JsonObject)?.toMutable() as Record?).orEmpty()
            ).toMutableMap()
        },
    )

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
