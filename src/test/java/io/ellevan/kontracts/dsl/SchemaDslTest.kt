/*
 * Checks that each DSL entry point builds the same schema as the direct constructor, and that the
 * custom entry points turn a caller's value into JSON through represent. Schemas are data classes,
 * so equality compares every field and fails if any var lands in the wrong slot.
 */
package io.ellevan.kontracts.dsl

import io.ellevan.kontracts.dsl.custom.customBooleanSchema
import io.ellevan.kontracts.dsl.custom.customDoubleSchema
import io.ellevan.kontracts.dsl.custom.customIntSchema
import io.ellevan.kontracts.dsl.custom.customStringSchema
import io.ellevan.kontracts.schema.BooleanSchema
import io.ellevan.kontracts.schema.DoubleSchema
import io.ellevan.kontracts.schema.IntSchema
import io.ellevan.kontracts.schema.StringSchema
import io.ellevan.kontracts.schema.ValidationResult.Valid
import io.ellevan.kontracts.value.JsonValue.Companion.from
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SchemaDslTest {
    @Test
    fun `entries build the schema that their block describes`() {
        assertEquals(
            BooleanSchema(title = "t", default = true, example = false, deprecated = true),
            booleanSchema { title = "t"; default = true; example = false; deprecated = true },
        )
        // Sets every IntSchemaBuilder var, so a swapped minimum and maximum in build would break
        // equality.
        assertEquals(
            IntSchema(description = "d", default = 1, nullable = true, example = 2, enum = listOf(3), minimum = 4, maximum = 5),
            intSchema { description = "d"; default = 1; nullable = true; example = 2; enum = listOf(3); minimum = 4; maximum = 5 },
        )
        assertEquals(
            DoubleSchema(title = "t", default = 1.0, example = 2.0, enum = listOf(3.0), minimum = 4.0, maximum = 5.0),
            doubleSchema { title = "t"; default = 1.0; example = 2.0; enum = listOf(3.0); minimum = 4.0; maximum = 5.0 },
        )
        assertEquals(
            StringSchema(description = "d", default = "a", nullable = true, example = "b", minLength = 1, maxLength = 2, pattern = "c"),
            stringSchema { description = "d"; default = "a"; nullable = true; example = "b"; minLength = 1; maxLength = 2; pattern = "c" },
        )

        // An empty block leaves every constraint null, so 7 passes; the int 1 is reported as 1.0
        // against minimum 2.
        assertEquals(Valid, from(7).validate(intSchema()))
        assertEquals("Value 1.0 is less than minimum 2", from(1).validate(intSchema { minimum = 2 }).errorMessage)
    }

    @Test
    fun `custom schemas write a caller's value as its represent gives it`() {
        // represent runs with the caller's value as its receiver: "yes" gives true, "abc" gives
        // its length 3, 3 gives 1.5 and 42 gives "42".
        val flag = customBooleanSchema<String> { represent = { this == "yes" } }
        val length = customIntSchema<String> { minimum = 1; represent = { length } }
        val half = customDoubleSchema<Int> { represent = { this / 2.0 } }
        val digits = customStringSchema<Int> { maxLength = 2; represent = { toString() } }
        assertEquals(from(true), flag.toJson("yes"))
        assertEquals(from(3), length.toJson("abc"))
        assertEquals(from(1.5), half.toJson(3))
        assertEquals(from("42"), digits.toJson(42))
        // toJson does not validate, so each result is checked separately against the schema that
        // its custom schema carries.
        assertEquals(listOf(Valid, Valid, Valid, Valid), listOf(
            flag.toJson("no").validate(flag.schema), length.toJson("abc").validate(length.schema),
            half.toJson(3).validate(half.schema), digits.toJson(42).validate(digits.schema),
        ))
        // 100 becomes "100", which has three characters and so exceeds maxLength 2.
        assertEquals("String length 3 is greater than maximum length 2", digits.toJson(100).validate(digits.schema).errorMessage)

        // Without represent, customIntSchema throws an IllegalStateException whose message names
        // customIntSchema.
        val error = assertFailsWith<IllegalStateException> { customIntSchema<String> { minimum = 1 } }
        assertEquals("represent must be set in a customIntSchema block", error.message)
    }
}
