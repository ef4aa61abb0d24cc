/*
 * Collects boolean schema settings in vars that a DSL block assigns, then copies them into a
 * BooleanSchema. booleanSchema makes a fresh builder, applies the block and builds, so any var
 * left unset keeps the default shown here.
 */
package io.ellevan.kontracts.dsl

import io.ellevan.kontracts.schema.BooleanSchema

/**
 * Boolean schema builder; each var sets the field of the same name in [BooleanSchema].
 */
@JsonSchemaBuilderDsl
open class BooleanSchemaBuilder @PublishedApi internal constructor() {
    var title: String? = null
    var description: String? = null
    var default: Boolean? = null
    var nullable: Boolean = false
    var example: Boolean? = null
    var deprecated: Boolean = false

    @PublishedApi
    internal fun build(): BooleanSchema = BooleanSchema(title, description, default, nullable, example, deprecated)
}

/**
 * Builds a [BooleanSchema] from what [block] sets.
 */
inline fun booleanSchema(block: BooleanSchemaBuilder.() -> Unit = {}): BooleanSchema = BooleanSchemaBuilder().apply(block).build()
