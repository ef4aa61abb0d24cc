/*
 * Holds an integer schema's settings immutably; enum, minimum and maximum are null when
 * unconstrained, and only the library can construct or copy it.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON integer schema
 * with optional enum and range constraints.
 */
@ConsistentCopyVisibility
data class IntSchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: Int? = null,
    override val nullable: Boolean = false,
    override val example: Int? = null,
    override val deprecated: Boolean = false,
    val enum: List<Int>? = null,
    val minimum: Int? = null,
    val maximum: Int? = null,
) : JsonSchema<Int?>() {
    override val type: Type = Type.INTEGER

    /**
     * Error messages print this name, as in 'Expected IntSchema, but got String'.
     */
    override fun toString(): String = "IntSchema"
}
