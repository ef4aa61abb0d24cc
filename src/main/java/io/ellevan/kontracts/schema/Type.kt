/*
 * Lists the type tags that schemas report through their type property.
 */
package io.ellevan.kontracts.schema

/**
 * The JSON types that a schema can describe.
 */
enum class Type {
    OBJECT,
    ARRAY,
    STRING,
    NUMBER,
    INTEGER,
    BOOLEAN,
    NULL,
}
