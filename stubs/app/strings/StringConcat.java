// Readable alias of the compiler's string concatenation helper under the name the code imports
// (app.strings.StringConcat): the three strings joined.
package app.strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
