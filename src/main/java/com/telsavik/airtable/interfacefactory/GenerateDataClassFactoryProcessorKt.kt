@file:JvmName("GenerateDataClassFactoryProcessorKt")

package com.telsavik.airtable.interfacefactory

import com.squareup.kotlinpoet.AnnotationSpec
import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.CodeBlock
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.KModifier
import com.squareup.kotlinpoet.ParameterSpec
import com.squareup.kotlinpoet.PropertySpec
import com.squareup.kotlinpoet.TypeName
import com.squareup.kotlinpoet.TypeSpec

/**
 * Emits a function named after the interface, taking one parameter per property in declaration
 * order and building the private Impl class with named arguments. For an interface Foo with a and
 * b this gives Foo(a, b) returning FooImpl(a = a, b = b).
 */
internal fun generateFactoryFunSpec(
    methodName: String,
    interfaceType: TypeName,
    implTypeSpec: TypeSpec,
    properties: List<Pair<String, TypeName>>,
): FunSpec {
    return FunSpec
        .builder(methodName)
        .returns(interfaceType)
        .apply {
            properties.forEach { (propertyName, propertyType) ->
                addParameter(propertyName, propertyType)
            }
        }
        .addCode(
            CodeBlock
                .builder()
                .add("return %N(\n", implTypeSpec)
                .apply {
                    // Named arguments keep the call correct even if the parameter order differs.
                    properties.forEach { (propertyName, _) ->
                        add("\t%L = %L,\n", propertyName, propertyName)
                    }
                }
                .add(")")
                .build()
        )
        .build()
}

internal fun generateImplTypeSpec(
    interfaceType: TypeName,
    implType: ClassName,
    annotations: List<AnnotationSpec>,
    properties: List<Pair<String, TypeName>>,
): TypeSpec {
    // The class is private to the generated file, so outside code can only create instances
    // through the factory function or copy. Being a data class gives value equality and toString.
    return TypeSpec.classBuilder(implType)
        .addModifiers(KModifier.DATA, KModifier.PRIVATE)
        .addAnnotations(annotations)
        .addSuperinterface(interfaceType)
        .primaryConstructor(
            FunSpec.constructorBuilder()
                .apply {
                    // Constructor parameters mirror the properties; each override property is
                    // initialized from the parameter of the same name.
                    properties.forEach { (propertyName, propertyType) ->
                        addParameter(
                            ParameterSpec.builder(
                                name = propertyName,
                                type = propertyType,
                            ).build()
                        )
                    }
                }
                .build(),
        )
        .addProperties(
            properties.map { (propertyName, propertyType) ->
                PropertySpec.builder(
                    propertyName,
                    propertyType,
                    KModifier.OVERRIDE,
                )
                    .initializer(propertyName)
                    .addAnnotations(propertyType.annotations)
                    .build()
            }
        )
        .build()
}

/**
 * Extension copy on the interface: every parameter defaults to the receiver's current value, so
 * callers pass only the fields that change. It goes through the factory, which means any
 * implementation of the interface can be copied, not only the generated one.
 */
internal fun generateCopyFunSpec(
    factoryFunSpec: FunSpec,
    interfaceType: TypeName,
    properties: List<Pair<String, TypeName>>,
): FunSpec {
    return FunSpec
        .builder("copy")
        .receiver(interfaceType)
        .returns(interfaceType)
        .apply {
            properties.forEach { (propertyName, propertyType) ->
                addParameter(
                    ParameterSpec.builder(
                        name = propertyName,
                        type = propertyType,
                    )
                        .defaultValue("this.%L", propertyName)
                        .build()
                )
            }
        }
        .addCode(
            CodeBlock
                .builder()
                .add("return %N(\n", factoryFunSpec)
                .apply {
                    properties.forEach { (propertyName, _) ->
                        add("\t%L = %L,\n", propertyName, propertyName)
                    }
                }
                .add(")")
                .build()
        )
        .build()
}
