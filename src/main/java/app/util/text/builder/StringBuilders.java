/*
 * Returns new StringBuilder(text); a null text throws NullPointerException.
 */
package app.util.text.builder;

public class StringBuilders {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
