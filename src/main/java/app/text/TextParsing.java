package app.text;

import java.math.BigDecimal;

/**
 * Reads numbers that the user typed in a form.
 */
public final class TextParsing {
    private TextParsing() {
    }

    /**
     * The decimal number in text, with a comma or a dot as the decimal separator and surrounding
     * spaces ignored ("2,5" and " 2.5 " give 2.5); null for null, blank or non-numeric text.
     */
    public static BigDecimal parseDecimal(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim().replace(',', '.');
        if (value.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
