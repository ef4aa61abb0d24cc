package io.ellevan.kontracts.dsl.custom

import io.ellevan.kontracts.dsl.DoubleSchemaBuilder
import io.ellevan.kontracts.dsl.JsonSchemaBuilderDsl
import io.ellevan.kontracts.schema.CustomSchema
import io.ellevan.kontracts.value.JsonValue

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

    /**
     * Pairs the built schema with [represent]; throws IllegalStateException when the block left it unset.
     */
    @PublishedApi
    internal fun buildCustom(): CustomSchema<V> {
        val represent = checkNotNull(represent) { "represent must be set in a customDoubleSchema block" }
        return CustomSchema(build()) { JsonValue.from(it.represent()) }
    }
}

/**
 * Builds a [CustomSchema] for V, written in JSON as the Double that represent gives.
 */
inline fun <V> customDoubleSchema(block: CustomDoubleSchemaBuilder<V>.() -> Unit): CustomSchema<V> =
    CustomDoubleSchemaBuilder<V>().apply(block).buildCustom()
