/*
 * A custom schema turns a UserId into JSON, which is then checked against the schema it carries;
 * after that, plain strings are checked against a separate length schema.
 */
package io.ellevan.kontracts

import io.ellevan.kontracts.dsl.custom.customIntSchema
import io.ellevan.kontracts.dsl.custom.customStringSchema
import io.ellevan.kontracts.dsl.stringSchema

/**
 * A caller's own type: an id that is written in JSON as an Int.
 */
data class UserId(val id: Int)

/**
 * Describes UserId and a name's length through the public DSL, and prints what validation gives.
 */
fun main() {
    val userId = customIntSchema<UserId> {
        description = "A user's id"
        minimum = 1
        represent = { id }
    }
    /**
     * UserId(42) passes; UserId(0) yields 0, which is below minimum 1, so it prints Invalid.
     */
    for (value in listOf(UserId(42), UserId(0))) {
        val json = userId.toJson(value)
        println("$value -> $json: ${json.validate(userId.schema)}")
    }

    val name = stringSchema { maxLength = 5 }
    val text = customStringSchema<String> { represent = { this } }
    /**
     * 'Ada' has 3 characters and fits maxLength 5; 'Grace Hopper' has 12 and fails.
     */
    for (value in listOf("Ada", "Grace Hopper")) {
        println("\"$value\" -> ${text.toJson(value).validate(name)}")
    }
}
