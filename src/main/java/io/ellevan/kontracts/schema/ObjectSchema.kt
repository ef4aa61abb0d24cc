/*
 * Describes a JSON object as a map from field name to FieldSchema, where required can name further
 * fields that must be present; the tests show that fields absent from the map are rejected as
 * unknown.
 */
package io.ellevan.kontracts.schema

/**
 * Represents a JSON object schema
 * with a schema for each known field and an optional set of required field names.
 */
@ConsistentCopyVisibility
data class ObjectSchema internal constructor(
    val fields: Map<String, FieldSchema>,
    override val title: String? = null,
    override val description: String? = null,
    override val default: Map<String, Any?>? = null,
    override val nullable: Boolean = false,
    override val example: Map<String, Any?>? = null,
    override val deprecated: Boolean = false,
    val required: Set<String>? = null,
) : JsonSchema<Map<String, Any?>>() {
    override val type: Type = Type.OBJECT

    override fun toString(): String = "ObjectSchema"
}
