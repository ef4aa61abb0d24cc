/*
 * A single shared JSON null value that passes validation only against a NullSchema, and prints as
 * the bare word null inside enclosing objects and arrays.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.NullSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Represents a JSON null value with type safety and validation.
 */
object JsonNull : JsonValue {

    override fun validate(schema: JsonSchema<*>): ValidationResult {
        return when {
            schema is NullSchema -> ValidationResult.Valid
            else -> ValidationResult.Invalid("Expected $schema, but got Null")
        }
    }

    override fun toString(): String = "null"
}
