package app.json.parser

import kotlinx.serialization.json.JsonElement

// Picks the reader for the next element by the token code that the reader peeks;
// nested objects are read through the deep-recursive scope.
internal fun ElementReader.readElementSuspend(): DeepRecursiveFunction<Unit, JsonElement> =
    DeepRecursiveFunction {
        // Codes 1 and 0 both read a primitive and differ only in the flag passed; any other code
        // throws.
        when (jsonReader.peek().toInt()) {
            1 -> readPrimitive(true)
            0 -> readPrimitive(false)
            6 -> readObject()
            8 -> readArray()
            else -> jsonReader.unexpectedJson("Can't begin reading element, unexpected token")
        }
    }
