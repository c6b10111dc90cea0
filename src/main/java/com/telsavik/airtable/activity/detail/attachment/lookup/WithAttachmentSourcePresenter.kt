/*
 * Lets presenters defer work until an attachment's true source is known. A subclass first calls
 * setupResolvedSource to store a Single that runs only when subscribed. It then passes callbacks
 * to withResolvedSource, which delivers results on the main thread and registers each subscription
 * in the subclass's disposable. clearResolvedSource drops the stored Single, so later callbacks do
 * nothing until setup runs again.
 */
package com.telsavik.airtable.activity.detail.attachment.lookup

import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpException
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class WithAttachmentSourcePresenter(
    @MainThreadScheduler
    private val mainThreadScheduler: Scheduler,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val attachmentSourceManager: AttachmentSourceManager,
) {
    /**
     * Stays null until setupResolvedSource runs, and each withResolvedSource call subscribes to it
     * anew.
     */
    private var resolvedSource: Single<AttachmentSourceManager.AttachmentSource>? = null

    protected abstract val disposable: CompositeDisposable

    protected fun clearResolvedSource() {
        resolvedSource = null
    }

    protected fun setupResolvedSource(
        applicationId: String,
        attachmentId: String,
        unresolvedSource: AttachmentSourceManager.AttachmentSource,
    ) {
        resolvedSource = attachmentSourceManager.getAttachmentSource(
            applicationId = applicationId,
            attachmentId = attachmentId,
            unresolvedSource = unresolvedSource,
        )
    }

    /**
     * Does nothing while resolvedSource is null. Results arrive on the main scheduler so that
     * fnThatNeedsSource can update views. Only an AirtableHttpException is passed to the error
     * publisher; any other error ends the call without effect.
     */
    protected fun withResolvedSource(
        fnThatNeedsSource: (AttachmentSourceManager.AttachmentSource) -> Unit
    ) {
        resolvedSource
            ?.observeOn(mainThreadScheduler)
            ?.subscribe(
                { attachmentSource ->
                    fnThatNeedsSource(attachmentSource)
                },
                { error ->
                    (error as? AirtableHttpException)?.let { genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(it) }
                }
            )
            ?.let(disposable::plusAssign)
    }
}
