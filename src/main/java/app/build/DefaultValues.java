/*
 * Holds a single shared int constant whose value is zero.
 */
package app.build;

public class DefaultValues {
    public static final int defaultValue = 0;
}
