package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.DoubleSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl

import kotlin.PublishedApi

/**
 * Double schema builder for custom types with representation and constraints.
 * Inherits all base double builder functionality plus custom represent.
 */
@JsonSchemaBuilderDsl
class CustomDoubleSchemaBuilder<V> @PublishedApi internal constructor() : DoubleSchemaBuilder() {
    /**
     * Converts a V value to the Double that represents it; stays null until set in the DSL block.
     */
    var represent: (V.() -> Double)? = null
}
