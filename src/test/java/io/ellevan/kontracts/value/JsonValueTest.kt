/*
 * Checks how JSON values validate against each schema kind, which message the first failing check
 * gives, and how values are read back and printed. Numbers appear as doubles in messages and
 * output, so 1 shows as 1.0 while schema limits keep their own type. Values built with a schema
 * are validated at once and throw IllegalArgumentException on failure.
 */
package io.ellevan.kontracts.value

import io.ellevan.kontracts.schema.AnySchema
import io.ellevan.kontracts.schema.ArraySchema
import io.ellevan.kontracts.schema.BooleanSchema
import io.ellevan.kontracts.schema.DoubleSchema
import io.ellevan.kontracts.schema.EnumSchema
import io.ellevan.kontracts.schema.FieldSchema
import io.ellevan.kontracts.schema.IntSchema
import io.ellevan.kontracts.schema.NullSchema
import io.ellevan.kontracts.schema.ObjectSchema
import io.ellevan.kontracts.schema.StringSchema
import io.ellevan.kontracts.schema.ValidationResult.Valid
import io.ellevan.kontracts.value.JsonValue.Companion.array
import io.ellevan.kontracts.value.JsonValue.Companion.from
import io.ellevan.kontracts.value.JsonValue.Companion.obj
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class JsonValueTest {
    private enum class Color { RED, GREEN }

    @Test
    fun `numbers are checked against int and double schemas in order`() {
        // Each case fails exactly one step, which exposes the order: integer check, Int range,
        // enum, minimum, maximum. 0 is below the minimum yet reports the enum, and 20 is in the
        // enum yet fails the maximum.
        val int = IntSchema(enum = listOf(1, 5, 20), minimum = 2, maximum = 10)
        assertEquals(Valid, from(5).validate(int))
        assertEquals("Expected integer value, but got 2.5", from(2.5).validate(int).errorMessage)
        assertEquals("Value 3.0E10 is out of Int range", from(3e10).validate(int).errorMessage)
        assertEquals("Value 0.0 is not in enum [1, 5, 20]", from(0).validate(int).errorMessage)
        assertEquals("Value 1.0 is less than minimum 2", from(1).validate(int).errorMessage)
        assertEquals("Value 20.0 is greater than maximum 10", from(20).validate(int).errorMessage)

        // 2.0 lies in range but not in the enum, so the enum is checked before the bounds; 0.5 and
        // 9.5 pass the enum and each fail a bound.
        val double = DoubleSchema(enum = listOf(0.5, 1.5, 9.5), minimum = 1.0, maximum = 9.0)
        assertEquals(Valid, from(1.5).validate(double))
        assertEquals("Value 2.0 is not in enum [0.5, 1.5, 9.5]", from(2.0).validate(double).errorMessage)
        assertEquals("Value 0.5 is less than minimum 1.0", from(0.5).validate(double).errorMessage)
        assertEquals("Value 9.5 is greater than maximum 9.0", from(9.5).validate(double).errorMessage)
    }

    @Test
    fun `strings are checked against string and enum schemas`() {
        val schema = StringSchema(minLength = 2, maxLength = 4, pattern = "[a-z]+")
        assertEquals(Valid, from("abc").validate(schema))
        assertEquals("String length 1 is less than minimum length 2", from("a").validate(schema).errorMessage)
        assertEquals("String length 5 is greater than maximum length 4", from("abcde").validate(schema).errorMessage)
        // 'ab1' passes both length limits and contains the match 'ab', so its rejection shows that
        // the pattern must cover the whole string.
        assertEquals("String 'ab1' does not match pattern [a-z]+", from("ab1").validate(schema).errorMessage)

        assertEquals(Valid, from("GREEN").validate(EnumSchema(Color::class)))
        // Constant names are matched case-sensitively, and the message names the enum class by its
        // simple name.
        assertEquals("String 'red' is not a valid Color value", from("red").validate(EnumSchema(Color::class)).errorMessage)
    }

    @Test
    fun `booleans and null match only their own schemas`() {
        assertEquals(Valid, from(false).validate(BooleanSchema()))
        assertEquals(Valid, JsonNull.validate(NullSchema()))
        // The expected side names the schema by its toString; AnySchema does not accept null here.
        assertEquals("Expected AnySchema, but got Null", JsonNull.validate(AnySchema()).errorMessage)
        assertEquals("Expected IntSchema, but got String", from("1").validate(IntSchema()).errorMessage)
        assertEquals("Expected NullSchema, but got Boolean", from(true).validate(NullSchema()).errorMessage)
        assertEquals("Expected BooleanSchema, but got JsonNumber", from(1).validate(BooleanSchema()).errorMessage)
    }

    @Test
    fun `arrays check size, uniqueness and the first failing element`() {
        val schema = ArraySchema(IntSchema(minimum = 0))
        assertEquals(Valid, array(listOf(from(1), from(2))).validate(schema))
        // Only the first failing element is reported: index 1 fails minimum 0, so "x" at index 2
        // is never reached.
        assertEquals(
            "Element at index 1: Value -1.0 is less than minimum 0",
            array(listOf(from(1), from(-1), from("x"))).validate(schema).errorMessage,
        )
        assertEquals("Expected StringSchema, but got JsonArray", array(listOf()).validate(StringSchema()).errorMessage)

        val sized = ArraySchema(IntSchema(), minItems = 1, maxItems = 2, uniqueItems = true)
        assertEquals(Valid, array(listOf(from(1), from(2))).validate(sized))
        assertEquals("Array size 0 is less than minimum items 1", array(listOf()).validate(sized).errorMessage)
        assertEquals("Array size 3 is greater than maximum items 2", array(listOf(from(1), from(2), from(3))).validate(sized).errorMessage)
        // from(1) and from(1.0) count as equal, so the pair is not unique.
        assertEquals("Array items are not unique", array(listOf(from(1), from(1.0))).validate(sized).errorMessage)

        val rows = listOf(array(listOf(from(1))), array(listOf(from("x"))))
        // The expected message nests two element prefixes: row 1 is the failing element, and its
        // element 0 is the failing int.
        val error = assertFailsWith<IllegalArgumentException> { array(rows, ArraySchema(IntSchema())) }
        assertEquals(
            "JsonArray does not match schema: Element at index 1: Element at index 0: Expected IntSchema, but got String",
            error.message,
        )
    }

    @Test
    fun `objects check required, unknown and invalid fields`() {
        val schema = ObjectSchema(
            mapOf("id" to FieldSchema(IntSchema(), required = true), "name" to FieldSchema(StringSchema(minLength = 1))),
        )
        assertEquals(Valid, obj(mapOf("id" to from(1))).validate(schema))
        assertEquals("Missing required fields: [id]", obj(mapOf("name" to from("a"))).validate(schema).errorMessage)
        // copy keeps the fields but adds a required set, which makes the optional name field
        // required.
        assertEquals(
            "Missing required fields: [name]",
            obj(mapOf("id" to from(1))).validate(schema.copy(required = setOf("name"))).errorMessage,
        )
        // Fields missing from the schema's map are rejected rather than ignored.
        assertEquals("Unknown field 'x' in object", obj(mapOf("id" to from(1), "x" to from(1))).validate(schema).errorMessage)
        // Field errors carry a 'Field' prefix with the field's name; the empty string fails
        // minLength 1.
        assertEquals(
            "Field 'name': String length 0 is less than minimum length 1",
            obj(mapOf("id" to from(1), "name" to from(""))).validate(schema).errorMessage,
        )
        assertEquals("Expected AnySchema, but got JsonObject", obj(mapOf()).validate(AnySchema()).errorMessage)

        // Building with a schema validates immediately and throws, putting a prefix before the
        // validation message.
        val error = assertFailsWith<IllegalArgumentException> { obj(mapOf(), schema) }
        assertEquals("JsonObject does not match schema: Missing required fields: [id]", error.message)
    }

    @Test
    fun `values are read back and printed`() {
        val list = array(listOf(from(1), from("x")))
        val o = obj(mapOf("n" to from(2.7), "s" to from("a"), "b" to from(true), "z" to JsonNull, "l" to list))
        assertEquals(from("a"), o["s"])
        assertNull(o["missing"])
        // getTyped converts a number to the requested type, so 2.7 reads as 2 for Int and 2.7 for
        // Double; it gives null for a wrong type or for JSON null.
        assertEquals(2, o.getTyped<Int>("n"))
        assertEquals(2.7, o.getTyped<Double>("n"))
        assertNull(o.getTyped<String>("n"))
        assertEquals(true, o.getTyped<Boolean>("b"))
        assertNull(o.getTyped<Int>("z"))
        assertEquals(list, o.getTyped<JsonArray>("l"))

        assertEquals(from("x"), list[1])
        // Indexing past the end gives null rather than throwing.
        assertNull(list[2])
        // Output keeps the map's insertion order, writes numbers as doubles and puts a space after
        // each colon and comma.
        assertEquals("""{"n": 2.7, "s": "a", "b": true, "z": null, "l": [1.0, "x"]}""", o.toString())
    }
}
