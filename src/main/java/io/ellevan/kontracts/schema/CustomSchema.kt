package io.ellevan.kontracts.schema

import io.ellevan.kontracts.value.JsonValue

/**
 * Schema of a caller's own type V, whose JSON form is the value that represent gives for it.
 */
class CustomSchema<V> internal constructor(val schema: JsonSchema<*>, private val represent: (V) -> JsonValue) {
    /**
     * Converts a V to its JSON value; validating it against [schema] is left to the caller.
     */
    fun toJson(value: V): JsonValue = represent(value)
}
