package io.ellevan.kontracts.schema

/**
 * Describes one field of an [ObjectSchema]: the schema of its value and whether it must be present.
 */
@ConsistentCopyVisibility
data class FieldSchema internal constructor(
    val schema: JsonSchema<*>,
    val required: Boolean = false,
)
