package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.IntSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl
import io.ellevan.kontracts.schema.CustomSchema
import io.ellevan.kontracts.value.JsonValue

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

    /**
     * Pairs the built schema with [represent]; throws IllegalStateException when the block left it unset.
     */
    @PublishedApi
    internal fun buildCustom(): CustomSchema<V> {
        val represent = checkNotNull(represent) { "represent must be set in a customIntSchema block" }
        return CustomSchema(build()) { JsonValue.from(it.represent()) }
    }
}

/**
 * Builds a [CustomSchema] for V, written in JSON as the Int that represent gives.
 */
inline fun <V> customIntSchema(block: CustomIntSchemaBuilder<V>.() -> Unit): CustomSchema<V> =
    CustomIntSchemaBuilder<V>().apply(block).buildCustom()
