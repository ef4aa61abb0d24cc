/*
 * Wraps a Kotlin Boolean as a JSON value that passes validation only against a BooleanSchema, and
 * rejects every other schema with a message naming it.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.BooleanSchema
import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Represents a JSON boolean value with type safety and validation.
 */
@ConsistentCopyVisibility
data class JsonBoolean internal constructor(val value: Boolean) : JsonValue {

    override fun validate(schema: JsonSchema<*>): ValidationResult {
        return when {
            schema is BooleanSchema -> ValidationResult.Valid
            else -> ValidationResult.Invalid("Expected $schema, but got Boolean")
        }
    }

    /**
     * Prints an unquoted true or false when nested in object or array output.
     */
    override fun toString(): String = value.toString()
}
