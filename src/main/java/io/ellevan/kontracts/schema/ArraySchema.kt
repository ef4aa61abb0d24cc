/*
 * Describes a JSON array whose elements follow elementSchema, with optional item-count bounds and
 * a uniqueness flag. Because the element type is E?, default and example lists may hold nulls.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON array schema
 * with optional constraints on size and uniqueness.
 */
@ConsistentCopyVisibility
data class ArraySchema<E> internal constructor(
    val elementSchema: JsonSchema<E?>,
    override val title: String? = null,
    override val description: String? = null,
    override val default: List<E?>? = null,
    override val nullable: Boolean = false,
    override val example: List<E?>? = null,
    override val deprecated: Boolean = false,
    val minItems: Int? = null,
    val maxItems: Int? = null,
    val uniqueItems: Boolean = false,
) : JsonSchema<List<E?>>() {
    override val type: Type = Type.ARRAY

    /**
     * Shows only the element schema and leaves out the metadata and bounds.
     */
    override fun toString(): String = "ArraySchema($elementSchema)"
}
