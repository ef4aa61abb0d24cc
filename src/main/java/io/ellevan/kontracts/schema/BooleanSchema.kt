package io.ellevan.kontracts.schema

/**
 * Represents a JSON boolean schema.
 * Simple schema that accepts true/false values.
 */
@ConsistentCopyVisibility
data class BooleanSchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: Boolean? = null,
    override val nullable: Boolean = false,
    override val example: Boolean? = null,
    override val deprecated: Boolean = false,
) : JsonSchema<Boolean?>() {
    override val type: Type = Type.BOOLEAN

    /**
     * Fixed text hides title, default and the other fields, while the generated equals and
     * hashCode still use them all.
     */
    override fun toString(): String = "BooleanSchema"
}
