/*
 * Stores every JSON number as a Double, with Int input widened at construction, and validates
 * against either an IntSchema or a DoubleSchema. Integer validation rejects fractions and
 * out-of-range values before comparing as Int, while double validation compares the raw Double.
 * Each branch reports only its first failing rule.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.DoubleSchema
import io.ellevan.kontracts.schema.IntSchema
import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Represents a JSON number value with type safety and validation.
 */
@ConsistentCopyVisibility
data class JsonNumber internal constructor(val value: Double) : JsonValue {
    internal constructor(value: Int) : this(value.toDouble())

    override fun validate(schema: JsonSchema<*>): ValidationResult {
        return when (schema) {
            is IntSchema -> {
                when {
                    // A nonzero remainder marks a fraction, so 2.5 % 1 = 0.5 fails and 3.0 passes;
                    // NaN and infinities give a NaN remainder, which is not 0.0, so they fail here
                    // too.
                    value % 1 != 0.0 -> ValidationResult.Invalid("Expected integer value, but got $value")
                    // The range is checked before any toInt, so the enum and bound tests below
                    // never see a clamped value, as 3e9 would otherwise become Int.MAX_VALUE.
                    value < Int.MIN_VALUE || value > Int.MAX_VALUE -> ValidationResult.Invalid("Value $value is out of Int range")
                    schema.enum?.let { value.toInt() !in it } == true -> ValidationResult.Invalid("Value $value is not in enum ${schema.enum}")
                    schema.minimum?.let { value.toInt() < it } == true -> ValidationResult.Invalid("Value $value is less than minimum ${schema.minimum}")
                    schema.maximum?.let { value.toInt() > it } == true -> ValidationResult.Invalid("Value $value is greater than maximum ${schema.maximum}")
                    else -> ValidationResult.Valid
                }
            }

            is DoubleSchema -> {
                when {
                    // Enum membership uses exact Double equality, and an enum miss is reported
                    // before either bound is checked.
                    schema.enum?.let { value !in it } == true -> ValidationResult.Invalid("Value $value is not in enum ${schema.enum}")
                    schema.minimum?.let { value < it } == true -> ValidationResult.Invalid("Value $value is less than minimum ${schema.minimum}")
                    schema.maximum?.let { value > it } == true -> ValidationResult.Invalid("Value $value is greater than maximum ${schema.maximum}")
                    else -> ValidationResult.Valid
                }
            }

            else -> ValidationResult.Invalid("Expected $schema, but got JsonNumber")
        }
    }

    /**
     * Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    fun toInt(): Int = value.toInt()
    fun toDouble(): Double = value
    override fun toString(): String = value.toString()
}
