/*
 * Builds a Retrofit instance aimed at the given upload URL, with RxJava2 call adapters, and
 * exposes an AttachmentService made from it.
 */
package com.telsavik.airtable.network.attachments

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class AttachmentClient(postUrl: String) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(postUrl.validateBaseUrl())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    val service: AttachmentService = retrofit.create(AttachmentService::class.java)
}

/**
 * Retrofit rejects base URLs without a trailing slash, so one is added when missing; last() throws
 * on an empty string.
 */
private fun String.validateBaseUrl(): String {
    return if (this.last() == '/') this else "$this/"
}
