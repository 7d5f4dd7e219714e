// Stand-in: ElementReader, kotlinx.serialization's internal JsonTreeReader (Kotlin-internal, so the
// app's Kotlin cannot reach it): reads JSON text into a JsonElement tree, one element per
// ElementReader(text).readElementSuspend()(Unit). jsonReader is its lexer; ReadElementSuspend.kt
// picks the reader for each element by the lexer's token code (1 string, 0 other literal,
// 6 object, 8 array). Literals other than strings hand on to Json.parseToJsonElement.
package app.json.parser

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ElementReader(text: String) {
    @JvmField
    val jsonReader = JsonLexer(text)

    fun readPrimitive(isString: Boolean): JsonElement =
        if (isString) JsonPrimitive(jsonReader.consumeString()) else Json.parseToJsonElement(jsonReader.consumeLiteral())

    suspend fun DeepRecursiveScope<Unit, JsonElement>.readObject(): JsonElement {
        val content = LinkedHashMap<String, JsonElement>()
        jsonReader.consume('{')
        if (!jsonReader.consumeIf('}')) {
            do {
                val key = jsonReader.consumeString()
                jsonReader.consume(':')
                content[key] = callRecursive(Unit)
            } while (jsonReader.consumeSeparator('}'))
        }
        return JsonObject(content)
    }

    fun readArray(): JsonElement {
        val content = ArrayList<JsonElement>()
        jsonReader.consume('[')
        if (!jsonReader.consumeIf(']')) {
            do {
                content.add(readElementSuspend()(Unit))
            } while (jsonReader.consumeSeparator(']'))
        }
        return JsonArray(content)
    }
}

class JsonLexer(private val source: String) {
    private var position = 0

    /** The next token's code: 1 string, 0 other literal, 4 comma, 5 colon, 6/7 and 8/9 object and array bounds, 10 end. */
    fun peek(): Byte {
        skipWhitespace()
        if (position >= source.length) return 10
        return when (source[position]) {
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }
    }

    fun unexpectedJson(message: String): Nothing = throw SerializationException("$message at offset $position")

    fun consumeIf(expected: Char): Boolean {
        skipWhitespace()
        if (position < source.length && source[position] == expected) {
            position++
            return true
        }
        return false
    }

    fun consume(expected: Char) {
        if (!consumeIf(expected)) unexpectedJson("Expected '$expected'")
    }

    /** After an element: true at a comma, false at [end]; anything else throws. */
    fun consumeSeparator(end: Char): Boolean {
        if (consumeIf(',')) return true
        consume(end)
        return false
    }

    fun consumeString(): String {
        consume('"')
        val out = StringBuilder()
        while (true) {
            val c = source.getOrNull(position++) ?: unexpectedJson("Unterminated string")
            when (c) {
                '"' -> return out.toString()
                '\\' -> {
                    val e = source.getOrNull(position++) ?: unexpectedJson("Unterminated string")
                    out.append(
                        when (e) {
                            'n' -> '\n'
                            't' -> '\t'
                            'r' -> '\r'
                            'b' -> '\b'
                            'f' -> '\u000C'
                            'u' -> source.substring(position, position + 4).toInt(16).toChar().also { position += 4 }
                            else -> e
                        }
                    )
                }
                else -> out.append(c)
            }
        }
    }

    fun consumeLiteral(): String {
        skipWhitespace()
        val start = position
        while (position < source.length && source[position] !in " \t\r\n,:{}[]\"") position++
        if (start == position) unexpectedJson("Expected a value")
        return source.substring(start, position)
    }

    private fun skipWhitespace() {
        while (position < source.length && source[position] in " \t\r\n") position++
    }
}
