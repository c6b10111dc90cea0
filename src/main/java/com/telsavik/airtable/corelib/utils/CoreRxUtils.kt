/*
 * RxJava helpers that add disposables with += and send emitter signals only while the emitter is
 * not disposed, so signals that arrive after disposal are dropped.
 */
package com.telsavik.airtable.corelib.utils

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(plus: Disposable) {
    this.add(plus)
}

fun CompletableEmitter.safeOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Skipping onError after disposal keeps the error away from RxJava's global handler for
 * undeliverable errors.
 */
fun CompletableEmitter.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}

fun <T: Any> SingleEmitter<T>.safeOnSuccess(item: T) {
    if (!isDisposed) {
        onSuccess(item)
    }
}

fun SingleEmitter<*>.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}
