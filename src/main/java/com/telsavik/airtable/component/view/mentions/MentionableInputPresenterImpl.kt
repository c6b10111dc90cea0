/*
 * Turns mention text typed into the view's input into a filtered list of collaborator suggestions.
 * Setting the view makes this presenter the input manager's actions listener, so each query update
 * is pushed into a relay. onAttach subscribes to that relay, thins it to one query per 300 ms and
 * filters on the main scheduler. The bind methods only store the scope, which the filter reads
 * again for each query. onDetach drops the subscription, and since a PublishRelay keeps no past
 * values, queries sent while detached are lost.
 */
package com.telsavik.airtable.component.view.mentions

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MentionableInputPresenterImpl @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    @MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val exceptionLogger: ExceptionLogger,
) : MentionableInputPresenter, MentionableInputManager.ActionsListener {
    private var applicationId: ApplicationId = ApplicationId.Empty
    private var pageBundleId: PageBundleId? = null
    private val disposable = CompositeDisposable()
    private val mentionQueryRelay: PublishRelay<String> = PublishRelay.create()

    override var view: MentionableInputContract? = null
        set(value) {
            field = value
            // Assigning null changes nothing on the old manager, which keeps this presenter as its
            // listener.
            value?.getMentionableInputManager()?.actionsListener = this
        }

    /**
     * Recomputed on every read, so a rebind takes effect on the next query; a missing app blanket
     * yields an empty list.
     */
    private val collaborators: List<AppBlanketCollaboratorInfo>
        get() {
            // Fall back to the active application when none was bound
            val applicationId = if (applicationId.isNotEmpty) {
                applicationId
            } else {
                applicationRepository.getActiveApplicationId()
            }
            val userIds = applicationRepository.getAppBlanket(applicationId)
                ?.getOrderedAppBlanketCollaboratorInfoList(
                    pageBundleId = pageBundleId,
                )

            return userIds ?: emptyList()
        }

    override fun onMentionQueryUpdate(query: String) {
        mentionQueryRelay.accept(query)
    }

    override fun bindToApplication(applicationId: ApplicationId) {
        this.applicationId = applicationId
    }

    /**
     * bindToApplication never clears pageBundleId, so a later application-only bind keeps the
     * previous page bundle.
     */
    override fun bindToPageBundle(applicationId: ApplicationId, pageBundleId: PageBundleId) {
        this.applicationId = applicationId
        this.pageBundleId = pageBundleId
    }

    override fun onAttach(v: MentionableInputContract) {
        super.onAttach(v)
        disposable.plusAssign(
            mentionQueryRelay
                .throttleLatest(300, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { query ->
                        performMentionQueryFilter(query)
                    },
                    { exceptionLogger.reportFatalException(it) },
                )
        )
    }

    override fun onDetach() {
        super.onDetach()
        // clear rather than dispose keeps the composite usable for the subscription added on the
        // next onAttach.
        disposable.clear()
    }

    private fun performMentionQueryFilter(query: String) {
        // A lone "@" leaves an empty query, which every name contains, so all collaborators are
        // suggested; text without a leading "@" clears the suggestions.
        if (query.isNotEmpty() && query.startsWith('@')) {
            val extractedQuery = query.substring(1)

            val filteredCollaborators = collaborators.filter {
                // Case-insensitive substring match, so "@ann" matches "Joanna".
                it.getFullDisplayName("").contains(extractedQuery, ignoreCase = true)
            }

            view?.updateMentionsSuggestions(filteredCollaborators)
        } else {
            view?.updateMentionsSuggestions(emptyList())
        }
    }
}
