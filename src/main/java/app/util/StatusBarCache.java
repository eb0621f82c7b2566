/*
 * Two shared static ints, each starting at -1.
 */
package app.util;

public class StatusBarCache {

    public static int cachedMode = -1;

    public static int cachedOffset = -1;
}
