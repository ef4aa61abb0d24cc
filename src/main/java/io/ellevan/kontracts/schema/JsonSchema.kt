/*
 * Declares the metadata every schema carries; T is covariant, so a JsonSchema<Int?> fits where a
 * JsonSchema<Any?> is expected.
 */
package io.ellevan.kontracts.schema

/**
 * Base of all JSON schemas; T is the Kotlin type of the values that a schema describes.
 */
abstract class JsonSchema<out T> {
    abstract val type: Type
    abstract val title: String?
    abstract val description: String?
    abstract val default: T?
    abstract val nullable: Boolean
    abstract val example: T?
    abstract val deprecated: Boolean
}
