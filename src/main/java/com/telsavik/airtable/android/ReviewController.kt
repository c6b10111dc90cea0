/*
 * Wraps the Play in-app review flow, which takes two steps, in an RxJava Completable. It first
 * asks the ReviewManager for a ReviewInfo, then launches the review flow on the given activity
 * with it. Results from each step are passed to the emitter through safeOnComplete or safeOnError.
 * The work sits inside Completable.create, so nothing starts until the Completable is subscribed.
 */
package com.telsavik.airtable.android

import android.app.Activity
import com.telsavik.airtable.android.core.lib.utils.safeOnComplete
import com.telsavik.airtable.android.core.lib.utils.safeOnError
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.Completable

class ReviewController(private val reviewManager: ReviewManager) {

    fun requestUserReview(callingActivity: Activity): Completable =
        Completable.create { emitter ->
            reviewManager.requestReviewFlow()
                .addOnCompleteListener { requestReviewFlowTask ->
                    if (requestReviewFlowTask.isSuccessful) {
                        // Reading result is reached only after isSuccessful is true, because
                        // getResult on a failed Play Core task throws instead of returning.
                        val reviewInfo: ReviewInfo = requestReviewFlowTask.result
                        reviewManager.launchReviewFlow(callingActivity, reviewInfo)
                            .addOnCompleteListener {
                                emitter.safeOnComplete()
                            }
                            .addOnFailureListener { exception ->
                                emitter.safeOnError(
                                    exception
                                )
                            }
                    } else {
                        // A failed task may carry no exception, so a RuntimeException with a fixed
                        // message is used then, and subscribers still receive an error.
                        emitter.safeOnError(
                            requestReviewFlowTask.exception
                                ?: RuntimeException(
                                    "Review Manager.requestReviewFlow did not complete successfully"
                                )
                        )
                    }
                }
                .addOnFailureListener {
                    emitter.safeOnError(it)
                }
        }
}
