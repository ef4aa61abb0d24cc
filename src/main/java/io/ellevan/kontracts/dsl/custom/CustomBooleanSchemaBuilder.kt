package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.BooleanSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl
import io.ellevan.kontracts.schema.CustomSchema
import io.ellevan.kontracts.value.JsonValue

/**
 * Boolean schema builder for custom types with representation.
 */
@JsonSchemaBuilderDsl
class CustomBooleanSchemaBuilder<V> @PublishedApi internal constructor() : BooleanSchemaBuilder() {
    /**
     * Converts a V value to the Boolean that represents it; stays null until set in the DSL block.
     */
    var represent: (V.() -> Boolean)? = null

    /**
     * Pairs the built schema with [represent]; throws IllegalStateException when the block left it unset.
     */
    @PublishedApi
    internal fun buildCustom(): CustomSchema<V> {
        val represent = checkNotNull(represent) { "represent must be set in a customBooleanSchema block" }
        return CustomSchema(build()) { JsonValue.from(it.represent()) }
    }
}

/**
 * Builds a [CustomSchema] for V, written in JSON as the Boolean that represent gives.
 */
inline fun <V> customBooleanSchema(block: CustomBooleanSchemaBuilder<V>.() -> Unit): CustomSchema<V> =
    CustomBooleanSchemaBuilder<V>().apply(block).buildCustom()
