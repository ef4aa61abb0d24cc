package io.ellevan.kontracts.dsl

/**
 * Marks the schema builders, so that a nested block cannot reach an outer builder's members.
 */
@DslMarker
annotation class JsonSchemaBuilderDsl
