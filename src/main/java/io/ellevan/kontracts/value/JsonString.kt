/*
 * Checks a wrapped string against a schema and returns the first failure found. A StringSchema is
 * checked for minimum length, then maximum length, then pattern. An EnumSchema accepts the string
 * only if it equals a constant's name. Any other schema yields Invalid.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.EnumSchema
import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.StringSchema
import io.ellevan.kontracts.schema.ValidationResult

data class JsonString internal constructor(val value: String) : JsonValue {
    override fun validate(schema: JsonSchema<*>): ValidationResult = when (schema) {
        is StringSchema -> {
            // Branches are tried in order and stop at the first match, so only one error is
            // reported. For example, "ab" with minLength 3 and a failing pattern reports only the
            // length.
            when {
                schema.minLength != null && value.length < schema.minLength -> {
                    ValidationResult.Invalid("String length ${value.length} is less than minimum length ${schema.minLength}")
                }

                schema.maxLength != null && value.length > schema.maxLength -> {
                    ValidationResult.Invalid("String length ${value.length} is greater than maximum length ${schema.maxLength}")
                }

                // matches requires the whole string to fit the pattern, not just a substring, and
                // the Regex is built anew on every call.
                schema.pattern != null && !value.matches(Regex(schema.pattern)) -> {
                    ValidationResult.Invalid("String '$value' does not match pattern ${schema.pattern}")
                }

                else -> ValidationResult.Valid
            }
        }

        is EnumSchema -> {
            // The string is valid if it equals the name of one of the enum's constants
            if (schema.enumClass.java.enumConstants!!.any { it.name == value }) {
                ValidationResult.Valid
            } else {
                ValidationResult.Invalid("String '$value' is not a valid ${schema.enumClass.simpleName} value")
            }
        }

        else -> ValidationResult.Invalid("Expected $schema, but got String")
    }

    /**
     * Wraps the raw value in double quotes, so ab prints as "ab".
     */
    override fun toString(): String = "\"$value\""
}
