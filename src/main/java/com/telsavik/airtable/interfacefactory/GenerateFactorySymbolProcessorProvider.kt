/*
 * Lets KSP create the symbol processor: each create call builds a new
 * GenerateDataClassFactoryProcessor from the environment's code generator and logger.
 */
package com.telsavik.airtable.interfacefactory

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class GenerateFactorySymbolProcessorProvider : SymbolProcessorProvider {

    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor {
        return GenerateDataClassFactoryProcessor(
            environment.codeGenerator,
            environment.logger
        )
    }
}
