/*
 * Holds a string schema's settings immutably; minLength, maxLength and pattern are null when
 * unconstrained, and the tests show that pattern must match the whole string.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON string schema
 * with optional length and pattern constraints.
 */
@ConsistentCopyVisibility
data class StringSchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: String? = null,
    override val nullable: Boolean = false,
    override val example: String? = null,
    override val deprecated: Boolean = false,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val pattern: String? = null,
) : JsonSchema<String?>() {
    override val type: Type = Type.STRING

    /**
     * Prints only the bare class name, not the fields.
     */
    override fun toString(): String = "StringSchema"
}
