/*
 * Describes the JSON null value; default and example are typed Nothing?, so they can only be null.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON null schema, the only schema that accepts null.
 */
@ConsistentCopyVisibility
data class NullSchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: Nothing? = null,
    override val nullable: Boolean = false,
    override val example: Nothing? = null,
    override val deprecated: Boolean = false,
) : JsonSchema<Nothing?>() {
    override val type: Type = Type.NULL

    /**
     * Mismatch errors print this name, as in 'Expected NullSchema, but got Boolean'.
     */
    override fun toString(): String = "NullSchema"
}
