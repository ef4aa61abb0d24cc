/*
 * Models a validation outcome as either the single Valid object or an Invalid holding a message.
 */
package io.ellevan.kontracts.schema

/**
 * Outcome of validating a JSON value against a schema.
 */
sealed class ValidationResult {
    /**
     * True only for Invalid results.
     */
    val isInvalid: Boolean get() = this is Invalid

    /**
     * The message of an Invalid result; null for Valid.
     */
    val errorMessage: String? get() = (this as? Invalid)?.message

    data object Valid : ValidationResult()

    data class Invalid(val message: String) : ValidationResult()
}
