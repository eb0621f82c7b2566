/*
 * Holds one shared, mutable static default value of -1.
 */
package app.util;

public class DefaultState {

    public static int defaultValue = -1;

}
