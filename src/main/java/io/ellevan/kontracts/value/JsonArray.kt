/*
 * Holds an ordered list of JSON values, optionally tied to an element schema that is checked when
 * the array is built. Validation against an ArraySchema checks size bounds and uniqueness first.
 * It then passes each element to that element's own validate, so nested arrays and objects are
 * checked recursively.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.ArraySchema
import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Represents a JSON array value with type safety and validation.
 */
@ConsistentCopyVisibility
data class JsonArray internal constructor(
    val elements: List<JsonValue>,
    val elementSchema: JsonSchema<Any>? = null,
) : JsonValue {

    /**
     * When an element schema is given, it is wrapped in an ArraySchema and checked at once, and
     * any mismatch throws IllegalArgumentException, so such an array cannot be created in an
     * invalid state.
     */
    init {
        elementSchema?.let {
            validate(ArraySchema(it)).takeIf { it.isInvalid }
                ?.let { throw IllegalArgumentException("JsonArray does not match schema: ${it.errorMessage}") }
        }
    }

    override fun validate(schema: JsonSchema<*>): ValidationResult {
        return when (schema) {
            is ArraySchema<*> -> {
                // Size, then uniqueness, are checked before any element; equal values such as 1
                // and 1.0 count as duplicates.
                when {
                    // Only the first failing rule in this when is reported; for example, minItems
                    // 2 with one element gives "Array size 1 is less than minimum items 2".
                    schema.minItems != null && size < schema.minItems -> return ValidationResult.Invalid("Array size $size is less than minimum items ${schema.minItems}")
                    schema.maxItems != null && size > schema.maxItems -> return ValidationResult.Invalid("Array size $size is greater than maximum items ${schema.maxItems}")
                    schema.uniqueItems && elements.distinct().size != size -> return ValidationResult.Invalid("Array items are not unique")
                }
                // Elements are checked in index order and the first failure returns at once, so
                // the message names only the lowest failing index.
                elements.forEachIndexed { index, element ->
                    element.validate(schema.elementSchema).let { result ->
                        if (result.isInvalid) return ValidationResult.Invalid("Element at index $index: ${result.errorMessage}")
                    }
                }
                ValidationResult.Valid
            }

            else -> ValidationResult.Invalid("Expected $schema, but got JsonArray")
        }
    }

    /**
     * Any index outside 0 until size, including a negative one, returns null instead of throwing.
     */
    operator fun get(index: Int): JsonValue? = elements.getOrNull(index)

    val size: Int get() = elements.size
    val isEmpty: Boolean get() = elements.isEmpty()
    val isNotEmpty: Boolean get() = elements.isNotEmpty()

    override fun toString(): String = elements.toString()
}
