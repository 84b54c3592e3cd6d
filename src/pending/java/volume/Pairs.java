/*
 * Builds a Kotlin Pair with x as first and y as second.
 */
package volume;

import kotlin.Pair;

public final class Pairs {

    public static final Pair of (String x, String y) {
        return new Pair(x, y);
    }

}
