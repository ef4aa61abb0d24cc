package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.IntSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl

import kotlin.PublishedApi

/**
 * Integer schema builder for custom types with representation and constraints.
 * Inherits all base integer builder functionality plus custom represent.
 */
@JsonSchemaBuilderDsl
class CustomIntSchemaBuilder<V> @PublishedApi internal constructor() : IntSchemaBuilder() {
    /**
     * Converts a V value to the Int that represents it; stays null until set in the DSL block.
     */
    var represent: (V.() -> Int)? = null
}
