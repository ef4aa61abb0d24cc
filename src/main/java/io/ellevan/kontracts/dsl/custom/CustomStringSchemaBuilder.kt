package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl
import io.ellevan.kontracts.dsl.StringSchemaBuilder

import kotlin.PublishedApi

/**
 * String schema builder for custom types with representation and constraints.
 * Inherits all base string builder functionality plus custom represent.
 */
@JsonSchemaBuilderDsl
class CustomStringSchemaBuilder<V> @PublishedApi internal constructor() : StringSchemaBuilder() {
    /**
     * Converts a V value to the String that represents it; stays null until set in the DSL block.
     */
    var represent: (V.() -> String)? = null
}
