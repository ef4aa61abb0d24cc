/*
 * Holds a number schema's settings immutably; only the library can construct or copy it, since
 * @ConsistentCopyVisibility gives copy the constructor's internal visibility.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON number schema
 * with optional enum and range constraints.
 */
@ConsistentCopyVisibility
data class DoubleSchema internal constructor(
    override val title: String? = null,
    override val description: String? = null,
    override val default: Double? = null,
    override val nullable: Boolean = false,
    override val example: Double? = null,
    override val deprecated: Boolean = false,
    val enum: List<Double>? = null,
    val minimum: Double? = null,
    val maximum: Double? = null,
) : JsonSchema<Double?>() {
    override val type: Type = Type.NUMBER

    /**
     * Shows only the class name instead of the generated field listing.
     */
    override fun toString(): String = "DoubleSchema"
}
