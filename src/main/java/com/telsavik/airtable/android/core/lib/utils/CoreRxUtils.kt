package com.telsavik.airtable.android.core.lib.utils

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(plus: Disposable) {
    // Lets callers write disposables += disposable.
    add(plus)
}


/**
 * Safely notify onComplete. RxJava is crotchety about some of the situations in which
 * the onComplete function can be executed but this extension simply guards that
 * this only happens if [CompletableEmitter.isDisposed] is false.
 */
fun CompletableEmitter.safeOnComplete() {
    // The isDisposed check and the call are two steps, so disposal from another thread can still
    // land between them.
    if (!isDisposed) onComplete()
}

/**
 * Safely notify onError. RxJava is crotchety about some of the situations in which
 * the onError function can be executed but this extension simply guards that
 * this only happens if [CompletableEmitter.isDisposed] is false.
 *
 * If there is no one observing the [CompletableEmitter], the [Throwable] is swallowed,
 * which should be ok because the fact that there is no one observing this stream means
 * that no one is relying on receiving this error
 */
fun CompletableEmitter.safeOnError(throwable: Throwable) {
    // Skipping after disposal means the error never reaches RxJava's global error handler.
    if (!isDisposed) onError(throwable)
}

/**
 * Safely notify onSuccess. RxJava is crotchety about some of the situations in which
 * the onSuccess function can be executed but this extension simply guards that
 * this only happens if [SingleEmitter.isDisposed] is false.
 */
fun <T : Any> SingleEmitter<T>.safeOnSuccess(item: T) {
    // The item is dropped silently if the subscriber has already disposed.
    if (!isDisposed) onSuccess(item)
}

/**
 * Safely notify onError. RxJava is crotchety about some of the situations in which
 * the onError function can be executed but this extension simply guards that
 * this only happens if [SingleEmitter.isDisposed] is false.
 *
 * If there is no one observing the [SingleEmitter], the [Throwable] is swallowed,
 * which should be ok because the fact that there is no one observing this stream means
 * that no one is relying on receiving this error
 */
fun SingleEmitter<*>.safeOnError(throwable: Throwable) {
    // Star projection, so any Single can report an error this way.
    if (!isDisposed) onError(throwable)
}
