/*
 * Gathers string schema settings in vars set by a DSL block; stringSchema applies the block to a
 * new builder and returns the StringSchema it builds, so each call is independent.
 */
package io.ellevan.kontracts.dsl

import io.ellevan.kontracts.schema.StringSchema

/**
 * String schema builder; each var sets the field of the same name in [StringSchema].
 */
@JsonSchemaBuilderDsl
open class StringSchemaBuilder @PublishedApi internal constructor() {
    var title: String? = null
    var description: String? = null
    var default: String? = null
    var nullable: Boolean = false
    var example: String? = null
    var deprecated: Boolean = false
    var minLength: Int? = null
    var maxLength: Int? = null
    var pattern: String? = null

    /**
     * Positional arguments must track StringSchema's parameter order; minLength and maxLength
     * share a type, so swapping them would still compile.
     */
    @PublishedApi
    internal fun build(): StringSchema =
        StringSchema(title, description, default, nullable, example, deprecated, minLength, maxLength, pattern)
}

/**
 * Builds a [StringSchema] from what [block] sets.
 */
inline fun stringSchema(block: StringSchemaBuilder.() -> Unit = {}): StringSchema = StringSchemaBuilder().apply(block).build()
