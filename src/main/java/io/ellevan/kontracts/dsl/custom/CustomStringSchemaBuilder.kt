package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl
import io.ellevan.kontracts.schema.CustomSchema
import io.ellevan.kontracts.value.JsonValue
import io.ellevan.kontracts.dsl.StringSchemaBuilder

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

    /**
     * Pairs the built schema with [represent]; throws IllegalStateException when the block left it unset.
     */
    @PublishedApi
    internal fun buildCustom(): CustomSchema<V> {
        val represent = checkNotNull(represent) { "represent must be set in a customStringSchema block" }
        return CustomSchema(build()) { JsonValue.from(it.represent()) }
    }
}

/**
 * Builds a [CustomSchema] for V, written in JSON as the String that represent gives.
 */
inline fun <V> customStringSchema(block: CustomStringSchemaBuilder<V>.() -> Unit): CustomSchema<V> =
    CustomStringSchemaBuilder<V>().apply(block).buildCustom()
