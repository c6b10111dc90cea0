/*
 * Declares the single multipart upload call used by AttachmentClient.
 */
package com.telsavik.airtable.network.attachments

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface AttachmentService {

    @Multipart
    @POST(".")
    fun uploadAttachment(
        @PartMap formData: Map<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Observable<Response<Void>>

}
