package com.telsavik.airtable.feat.homescreen.shared.usecases

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider

import dagger.Reusable

import java.util.Locale

import javax.inject.Inject

@Reusable
class CaptureHomescreenLoadEventContext @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val corePageBundleRepository: CorePageBundleRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val connectivityInfoProvider: ConnectivityInfoProvider,
) {
    /**
     * Takes a snapshot of repository state at call time. Each count is the size of the map held at
     * that moment.
     */
    operator fun invoke(): HomescreenEventLogger.HomescreenLoadEventContext {
        val workspaceCount = workspaceRepository.getWorkspaceById().value.size
        val applicationCount = applicationRepository.getApplicationsById().value.size
        val pageBundleCount = corePageBundleRepository.getPageBundleMetadatasById().value.size
        // Language only, without region: for example "en" for en_US.
        val languageCode = Locale.getDefault().language

        val connectionType = getConnectionType()

        return HomescreenEventLogger.HomescreenLoadEventContext(
            languageCode = languageCode,
            connectionType = connectionType,
            workspaceCount = workspaceCount,
            applicationCount = applicationCount,
            pageBundleCount = pageBundleCount,
        )
    }

    private fun getConnectionType(): ConnectionType {
        val networkDetails = connectivityInfoProvider.getNetworkDetails()
        // Order matters. A Wi-Fi network reports WIFI even without internet. Internet on neither
        // Wi-Fi nor cellular maps to UNKNOWN, and no internet maps to NONE.
        return when {
            networkDetails.isWifi -> ConnectionType.WIFI
            networkDetails.isCellular -> ConnectionType.CELLULAR
            networkDetails.internet -> ConnectionType.UNKNOWN
            else -> ConnectionType.NONE
        }
    }
}
