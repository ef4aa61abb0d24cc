/*
 * Gathers integer schema settings in vars set by a DSL block; intSchema applies the block to a new
 * builder and returns the IntSchema it builds.
 */
package io.ellevan.kontracts.dsl

import io.ellevan.kontracts.schema.IntSchema

/**
 * Integer schema builder; each var sets the field of the same name in [IntSchema].
 */
@JsonSchemaBuilderDsl
open class IntSchemaBuilder @PublishedApi internal constructor() {
    var title: String? = null
    var description: String? = null
    var default: Int? = null
    var nullable: Boolean = false
    var example: Int? = null
    var deprecated: Boolean = false
    var enum: List<Int>? = null
    var minimum: Int? = null
    var maximum: Int? = null

    /**
     * Arguments are positional, so reordering IntSchema's parameters could silently swap
     * same-typed values such as minimum and maximum.
     */
    @PublishedApi
    internal fun build(): IntSchema =
        IntSchema(title, description, default, nullable, example, deprecated, enum, minimum, maximum)
}

/**
 * Builds an [IntSchema] from what [block] sets.
 */
inline fun intSchema(block: IntSchemaBuilder.() -> Unit = {}): IntSchema = IntSchemaBuilder().apply(block).build()
