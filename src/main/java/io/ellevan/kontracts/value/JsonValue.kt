package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.JsonSchema
import io.ellevan.kontracts.schema.ObjectSchema
import io.ellevan.kontracts.schema.ValidationResult

/**
 * Sealed interface representing all JSON values: null, boolean, number, string, array, and object.
 */
sealed interface JsonValue {
    /**
     * Validates this JSON value against the provided schema.
     *
     * @param schema The JSON Schema to validate against
     * @return [ValidationResult.Valid] if the value passes all schema constraints,
     *         [ValidationResult.Invalid] with an error message otherwise
     */
    fun validate(schema: JsonSchema<*>): ValidationResult

    /**
     * These factories are internal, and JsonString's constructor is internal too, so string values
     * can only be created inside this module. Overload choice follows the argument's static type:
     * from(1) and from(1.0) both yield JsonNumber, via the Int and Double constructors. schema and
     * elementSchema default to null, so callers may omit them.
     */
    companion object {
        /**
         * Creates a JSON boolean value from a Kotlin Boolean.
         */
        internal fun from(value: Boolean): JsonBoolean = JsonBoolean(value)

        /**
         * Creates a JSON string value from a Kotlin String.
         */
        internal fun from(value: String): JsonString = JsonString(value)

        /**
         * Creates a JSON number from an Int.
         */
        internal fun from(value: Int): JsonNumber = JsonNumber(value)

        /**
         * Creates a JSON number from a Double.
         */
        internal fun from(value: Double): JsonNumber = JsonNumber(value)

        /**
         * Creates a JSON object from a map of fields, optionally bound to a schema.
         */
        internal fun obj(
            fields: Map<String, JsonValue>,
            schema: ObjectSchema? = null,
        ): JsonObject = JsonObject(fields, schema)

        /**
         * Creates a JSON array from a list of elements, optionally bound to an element schema.
         */
        internal fun array(
            elements: List<JsonValue>,
            elementSchema: JsonSchema<Any>? = null,
        ): JsonArray = JsonArray(elements, elementSchema)
    }
}
