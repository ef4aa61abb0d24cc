/*
 * Describes a schema with no constraints beyond the shared metadata fields, so it accepts any
 * value.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a schema that matches any value.
 */
@ConsistentCopyVisibility
data class AnySchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: Any? = null,
    override val nullable: Boolean = false,
    override val example: Any? = null,
    override val deprecated: Boolean = false,
) : JsonSchema<Any?>() {
    /**
     * Reported as OBJECT even though no value is excluded.
     */
    override val type: Type = Type.OBJECT

    override fun toString(): String = "AnySchema"
}
