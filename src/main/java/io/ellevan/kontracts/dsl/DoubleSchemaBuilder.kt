/*
 * Gathers number schema settings in vars set by a DSL block; doubleSchema then builds the
 * immutable DoubleSchema from them, and a null constraint means none.
 */
package io.ellevan.kontracts.dsl

import io.ellevan.kontracts.schema.DoubleSchema

/**
 * Double schema builder; each var sets the field of the same name in [DoubleSchema].
 */
@JsonSchemaBuilderDsl
open class DoubleSchemaBuilder @PublishedApi internal constructor() {
    var title: String? = null
    var description: String? = null
    var default: Double? = null
    var nullable: Boolean = false
    var example: Double? = null
    var deprecated: Boolean = false
    var enum: List<Double>? = null
    var minimum: Double? = null
    var maximum: Double? = null

    @PublishedApi
    internal fun build(): DoubleSchema =
        DoubleSchema(title, description, default, nullable, example, deprecated, enum, minimum, maximum)
}

/**
 * Builds a [DoubleSchema] from what [block] sets.
 */
inline fun doubleSchema(block: DoubleSchemaBuilder.() -> Unit = {}): DoubleSchema = DoubleSchemaBuilder().apply(block).build()
