package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.BooleanSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl

import kotlin.PublishedApi

/**
 * Boolean schema builder for custom types with representation.
 */
@JsonSchemaBuilderDsl
class CustomBooleanSchemaBuilder<V> @PublishedApi internal constructor() : BooleanSchemaBuilder() {
    /**
     * Converts a V value to the Boolean that represents it; stays null until set in the DSL block.
     */
    var represent: (V.() -> Boolean)? = null
}
