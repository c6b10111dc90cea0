/*
 * Clones an interface template into a new application, then reshapes it to match what the user
 * chose during onboarding. A single entry point picks a workspace, asks the server to clone the
 * template, loads the new app into local repositories, and sets its name, color and icon. It then
 * trims each page bundle down to the pages that match the chosen visualizations and publishes it.
 * Once the application exists, any later failure triggers a best-effort delete of that
 * application. Every step reports through Result, so callers never receive a thrown exception from
 * these helpers.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.ApplicationIcon
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.Page
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient

import dagger.Reusable

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

/**
 * Reusable use case that combines HTTP calls with repository flows. The repositories must be
 * filled by readForPagesAndPopulateRepositories before the page bundle and page flows can return
 * this application's data.
 */
@Reusable
class CloneTemplateAndCustomizeUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val workspaceRepository: WorkspaceRepository,
    private val permissionsManager: PermissionsManager,
    private val userSessionRepository: UserSessionRepository,
    private val readForPagesExecutor: ReadForPagesExecutor,
    private val pageBundleRepository: PageBundleRepository,
    private val pageRepository: PageRepository,
    private val exceptionLogger: ExceptionLogger,
) {

    /**
     * Runs the steps in a fixed order, each depending on the one before, and returns the new
     * application id with the id of its first page bundle. Most failures after cloning are wrapped
     * in CloneTemplateAndCustomizeException. A failure inside a bundle's delete-and-publish step
     * is returned as is, since that step already wraps its own errors.
     */
    suspend operator fun invoke(
        templateId: String,
        name: String,
        color: ApplicationColor,
        icon: ApplicationIcon?,
        visualizations: List<InterfaceTemplateOnboardingState.Visualization>,
    ): Result<CloneTemplateAndCustomizeResult> {
        // First, get the workspace and ensure enough permissions to clone the app template into it.
        val workspace = getFirstPrivateWorkspaceUserCanAddApplicationsTo()
            // Exit early. We won't have created an application yet anyway.
            .getOrElse { return Result.failure(it) }
        val workspaceId = workspace.id.assertModelIdType<WorkspaceId>()

        // Create the interface app from the template.
        val applicationId = cloneTemplateAndGetApplicationId(workspaceId, templateId)
            .getOrElse {
                // Exit early. We won't have created an application yet anyway.
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to clone template. Cause: ${it.message}",
                        cause = it,
                    )
                )
            }

        // Load data for the cloned app.
        readForPagesAndPopulateRepositories(applicationId)
            .onFailure {
                // Clean up the application if we failed to load data for the cloned app.
                deleteFailedApplication(applicationId)
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to populate repositories for cloned template.",
                        cause = it,
                    )
                )
            }

        // Update the application metadata.
        updateApplicationMetadata(applicationId, name, color, icon)
            .onFailure {
                // The Result of the cleanup is ignored. A failed delete is only reported through
                // the exception logger, and the original failure is still what gets returned.
                deleteFailedApplication(applicationId)
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to update application metadata.",
                        cause = it,
                    )
                )
            }

        // Get page bundles for the cloned template and clean up if none found.
        val pageBundles = getNonEmptyPageBundles(applicationId)
            .getOrElse {
                deleteFailedApplication(applicationId)
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to populate page bundles for cloned template.",
                        cause = it,
                    )
                )
            }

        // Clean up pages that are not visualized, if any, and publish the page bundle.
        for (pageBundle in pageBundles) {
            // Bundles are handled one after another, and the first failure stops the loop. Bundles
            // handled before it have already had pages deleted and been published when the
            // application is destroyed.
            deleteUnwantedPagesAndPublishPageBundle(pageBundle, applicationId, visualizations)
                .onFailure {
                    deleteFailedApplication(applicationId)
                    return Result.failure(it)
                }
        }

        // first() cannot throw here because getNonEmptyPageBundles only succeeds with a non-empty
        // list. With several bundles, only the first one's id is returned.
        return Result.success(
            CloneTemplateAndCustomizeResult(
                applicationId = applicationId,
                pageBundleId = pageBundles.first().metadata.id,
            )
        )
    }

    /**
     * Destroys the application and logs any error as fatal. The error is still returned in the
     * Result and does not propagate as a throw.
     */
    private suspend fun deleteFailedApplication(applicationId: ApplicationId): Result<Unit> {
        return runCatching {
            httpClient.destroyApplication(applicationId)
        }.also {
            it.exceptionOrNull()?.let { error ->
                exceptionLogger.reportFatalException(
                    throwable = error,
                    description = "Failed to clean up failed application.",
                )
            }
        }
    }

    /**
     * Loads the bundle's entry pages, deletes the entry pages that match no chosen visualization,
     * and publishes the bundle with the pages that remain. The first failing step is wrapped and
     * returned, and the later steps do not run.
     */
    private suspend fun deleteUnwantedPagesAndPublishPageBundle(
        pageBundle: PageBundle,
        applicationId: ApplicationId,
        visualizations: List<InterfaceTemplateOnboardingState.Visualization>,
    ): Result<Unit> {
        // Collect the entry page metadata of the bundle.
        val pageBundleId = pageBundle.metadata.id
        val pageMetadata = pageBundle.data.pageMetadataList
        // Only Entry metadata is considered. Pages with other metadata kinds are neither loaded
        // nor deleted, and they are not in the publish list.
        val entryMetadata = pageMetadata.filterIsInstance<PageMetadata.Entry>()

        // Load the entry pages so we can decide which ones to keep.
        val entryPages = getPages(applicationId, entryMetadata)
            .getOrElse {
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to populate pages for cloned template.",
                        cause = it,
                    )
                )
            }

        val pageIdsToKeep = getPageIdsToKeep(visualizations, entryPages)
        // For example, with entry pages [A, B, C] and a keep list of [B], this deletes A and C.
        // Deletion is driven by the loaded pages, so an entry id the repository did not return is
        // never deleted.
        val pageIdsToDelete = entryPages.map { it.id }.minus(pageIdsToKeep.toSet())

        // Delete the pages that match none of the selected visualizations.
        deletePages(pageIdsToDelete, applicationId)
            .onFailure {
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to delete pages for cloned template.",
                        cause = it,
                    )
                )
            }

        // Publish what remains.
        publishPageBundle(applicationId, pageBundleId, pageIdsToKeep)
            .onFailure {
                // By this point the unwanted pages are already destroyed on the server, so a
                // failed publish leaves the bundle with fewer pages.
                return Result.failure(
                    CloneTemplateAndCustomizeException(
                        message = "Failed to publish page bundle for cloned template.",
                        cause = it,
                    )
                )
            }

        return Result.success(Unit)
    }

    /**
     * Sends exactly the kept ids as the pages to publish. If no page matched, that list is empty.
     */
    private suspend fun publishPageBundle(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageIdsToKeep: List<PageId>,
    ): Result<Unit> = runCatching {
        httpClient.publishPageBundle(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageIdsToPublish = pageIdsToKeep
        )
    }

    /**
     * Deletes one page at a time. An exception stops the loop, and pages deleted before it stay
     * deleted.
     */
    private suspend fun deletePages(
        pageIdsToDelete: List<PageId>,
        applicationId: ApplicationId
    ): Result<Unit> = runCatching {
        pageIdsToDelete.forEach { pageId ->
            httpClient.destroyPage(applicationId, pageId)
        }
    }

    /**
     * Takes the first list the page flow emits. If the flow emits nothing within
     * REPOSITORY_READ_TIMEOUT, timeout throws, and runCatching turns that into a failure.
     */
    private suspend fun getPages(
        applicationId: ApplicationId,
        entryPageMetadata: List<PageMetadata.Entry>,
    ): Result<List<Page>> = runCatching {
        pageRepository.streamPagesById(applicationId, entryPageMetadata.map { it.id })
            .timeout(REPOSITORY_READ_TIMEOUT)
            .first()
    }

    private suspend fun getNonEmptyPageBundles(applicationId: ApplicationId): Result<List<PageBundle>> {
        return runCatching {
            // Skips empty emissions and waits for a non-empty list. The timeout restarts with each
            // emission, so the read only fails if the flow stays silent for
            // REPOSITORY_READ_TIMEOUT or completes without ever emitting a non-empty list.
            pageBundleRepository.streamPageBundlesByApplicationId(applicationId)
                .timeout(REPOSITORY_READ_TIMEOUT)
                .first { it.isNotEmpty() }
                .ifEmpty {
                    throw IllegalStateException("No page bundles found for cloned template.")
                }
        }
    }

    private suspend fun updateApplicationMetadata(
        applicationId: ApplicationId,
        name: String,
        color: ApplicationColor,
        icon: ApplicationIcon?,
    ): Result<Unit> {
        return runCatching {
            // The three updates run sequentially, and the first exception skips the rest. A null
            // icon is not sent.
            httpClient.updateApplicationName(
                applicationId = applicationId,
                newName = name,
            )
            // Color and icon are sent as their serializedName strings, not as enum values.
            httpClient.updateApplicationColor(
                applicationId = applicationId,
                color = color.serializedName,
            )
            icon?.let {
                httpClient.updateApplicationIcon(
                    applicationId = applicationId,
                    icon = it.serializedName,
                )
            }
        }
    }

    /**
     * Fetches the cloned app's page data and writes it into the local repositories. The later flow
     * reads in this class depend on that data being present.
     */
    private suspend fun readForPagesAndPopulateRepositories(applicationId: ApplicationId): Result<Unit> {
        return runCatching {
            readForPagesExecutor.readForPagesAndPopulateRepositories(
                applicationId,
            )
        }
    }

    /**
     * Asks the server to clone the template into the workspace, with shouldDuplicateRows = true so
     * the template's rows are copied as well.
     */
    private suspend fun cloneTemplateAndGetApplicationId(
        workspaceId: WorkspaceId,
        templateId: String
    ): Result<ApplicationId> =
        runCatching {
            httpClient.addApplicationAsTemplateClone(
                workspaceId = workspaceId,
                templateId = templateId,
                shouldDuplicateRows = true
            )
        }

    /**
     * Keeps a page if any node in its published layout matches any chosen visualization. For
     * example, a page whose layout nodes match no visualization is dropped, while a page with one
     * matching node among ten is kept. Pages come out in their loaded order.
     */
    private fun getPageIdsToKeep(
        visualizations: List<InterfaceTemplateOnboardingState.Visualization>,
        entryPages: List<Page>
    ): List<PageId> = entryPages.filter { page ->
        page.publishedLayout.layoutNodesById.values.any { layoutNode ->
            visualizations.any { template ->
                template.matchesLayoutNode(layoutNode)
            }
        }
    }.map { it.id }

    companion object {
        /**
         * Shared limit for every repository flow read in this class.
         */
        private val REPOSITORY_READ_TIMEOUT = 1000.milliseconds
    }

    /**
     * Chooses the first workspace, in the user's visible order, that has exactly one collaborator
     * and in which the user's permission level allows CREATE. It fails if the workspace read times
     * out or if no workspace meets both conditions.
     */
    private suspend fun getFirstPrivateWorkspaceUserCanAddApplicationsTo(): Result<Workspace> {
        val workspacesById = runCatching {
            workspaceRepository.streamAllWorkspaces().timeout(REPOSITORY_READ_TIMEOUT).first()
        }.getOrElse {
            return Result.failure(
                CloneTemplateAndCustomizeException(
                    message = "Failed to load workspaces.",
                    cause = it.fillInStackTrace(),
                )
            )
        }
        // This order comes from the user session, not from the repository. Ids in it that are
        // missing from workspacesById are dropped by the mapNotNull below.
        val visibleWorkspaceOrder =
            userSessionRepository.getCurrentUserSession().originatingUserRecord.visibleWorkspaceOrder
        // Rebuilds each id as a WorkspaceId so it can be used as a key into workspacesById.
        val visibleWorkspaceOrderWorkspaceIds = visibleWorkspaceOrder
            .map { WorkspaceId(it.assertModelIdType<WorkspaceId>().value) }

        // Pick the first visible private workspace (only 1 collaborator) the user can create applications in.
        val workspaces = visibleWorkspaceOrderWorkspaceIds
            .mapNotNull { workspacesById[it] }
        // For example, with a visible order of [W1, W2], where W1 has three collaborators and W2
        // has one with CREATE permission, W2 is chosen.
        return workspaces.firstOrNull { workspace ->
            workspace.collaborators.size == 1 && permissionsManager
                .getWorkspacePermissionLevelForCurrentUser(workspace.id)
                .can(PermissionLevel.CREATE)
        }?.let { Result.success(it) }
            ?: Result.failure(
                CloneTemplateAndCustomizeException(
                    message = "No private workspace found to clone template into."
                )
            )
    }
}
