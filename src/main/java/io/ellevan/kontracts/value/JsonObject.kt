/*
 * Holds string-keyed JSON values, optionally checked against an ObjectSchema when built.
 * Validation first confirms that every required key is present, then checks each present field
 * against its FieldSchema. Keys the schema does not declare make the object invalid. getTyped
 * converts one field to a requested Kotlin type and returns null rather than throwing when the
 * types do not match.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.FieldSchema
import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.ObjectSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Represents a JSON object value with type safety and validation.
 */
@ConsistentCopyVisibility
data class JsonObject internal constructor(
    val fields: Map<String, JsonValue>,
    val schema: ObjectSchema? = null,
) :
    JsonValue {
    /**
     * A schema given at construction makes a mismatch throw IllegalArgumentException, so such an
     * object always satisfies its schema when created.
     */
    init {
        // Validate against schema if provided
        schema?.let {
            validate(it).takeIf { it.isInvalid }
                ?.let { throw IllegalArgumentException("JsonObject does not match schema: ${it.errorMessage}") }
        }
    }

    override fun validate(schema: JsonSchema<*>): ValidationResult {
        return when (schema) {
            is ObjectSchema -> {
                // Check required fields
                val requiredValidation = (schema.required
                    ?: schema.fields.filterValues { it.required }.keys)
                    .minus(fields.keys)
                    .takeIf { it.isEmpty() }
                    ?.let { ValidationResult.Valid }
                    ?: ValidationResult.Invalid("Missing required fields: ${schema.required?.minus(fields.keys) ?: schema.fields.filterValues { it.required }.keys.minus(fields.keys)}")

                // Required keys come from schema.required whenever it is non-null, even if empty,
                // and otherwise from the fields flagged required; for example, required {a, b}
                // with keys {a} reports "Missing required fields: [b]" before any field is
                // checked.
                if (requiredValidation.isInvalid) return requiredValidation

                // Check all fields against their schemas
                fields.forEach { (key, value) ->
                    val fieldSchema: FieldSchema = schema.fields[key]
                        ?: return ValidationResult.Invalid("Unknown field '$key' in object")

                    // Fields are checked in the map's iteration order, and the first unknown key
                    // or invalid value returns at once, so only one problem is reported.
                    val fieldValidation = value.validate(fieldSchema.schema)
                    if (fieldValidation.isInvalid) return ValidationResult.Invalid("Field '$key': ${fieldValidation.errorMessage}")
                }

                ValidationResult.Valid
            }

            else -> ValidationResult.Invalid("Expected $schema, but got JsonObject")
        }
    }

    /**
     * Gets a field value by key.
     */
    operator fun get(key: String): JsonValue? = fields[key]

    /**
     * Gets a field value as a specific type if possible.
     */
    inline fun <reified T> getTyped(key: String): T? {
        // The requested class must match exactly: getTyped<Int> on 2.7 truncates to 2,
        // getTyped<Long> gives null, and a missing key and JsonNull both give null, so the two
        // cases look the same.
        return when (val value = fields[key]) {
            is JsonString -> if (T::class == String::class) value.value as T else null
            is JsonNumber -> when (T::class) {
                Int::class -> value.toInt() as T
                Double::class -> value.toDouble() as T
                else -> null
            }

            is JsonBoolean -> if (T::class == Boolean::class) value.value as T else null
            is JsonObject -> if (T::class == JsonObject::class) value as T else null
            is JsonArray -> if (T::class == JsonArray::class) value as T else null
            JsonNull -> null
            null -> null
        }
    }

    /**
     * Keys are quoted and values use their own toString, so nested objects and arrays render
     * recursively.
     */
    override fun toString(): String = "{${fields.entries.joinToString(", ") { (k, v) -> "\"$k\": $v" }}}"
}
