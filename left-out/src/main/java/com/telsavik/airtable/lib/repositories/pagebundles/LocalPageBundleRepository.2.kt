package com.telsavik.airtable.lib.repositories.pagebundles

/**
 * Factory that keeps the implementation class internal to this module.
 */
fun LocalPageBundleRepository(corePageBundleRepository: CorePageBundleRepository): LocalPageBundleRepository {
    return LocalPageBundleRepositoryImpl(
        corePageBundleRepository = corePageBundleRepository,
    )
}
