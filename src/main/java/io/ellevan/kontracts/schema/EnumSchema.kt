/*
 * Describes JSON strings that must be a constant name of enumClass, while default and example hold
 * the constants themselves.
 */
package io.ellevan.kontracts.schema

import kotlin.reflect.KClass

/**
 * Represents a JSON string schema that accepts the names of an enum's constants.
 */
@ConsistentCopyVisibility
data class EnumSchema internal constructor(
    val enumClass: KClass<out Enum<*>>,
    override val title: String? = null,
    override val description: String? = null,
    override val default: Enum<*>? = null,
    override val nullable: Boolean = false,
    override val example: Enum<*>? = null,
    override val deprecated: Boolean = false,
) : JsonSchema<Enum<*>?>() {
    /**
     * STRING, since a value is written as a constant's name, such as GREEN.
     */
    override val type: Type = Type.STRING

    override fun toString(): String = "EnumSchema"
}
