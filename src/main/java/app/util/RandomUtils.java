/*
 * Returns a value from 0 up to range minus 1; range must be positive.
 */
package app.util;

import java.util.Random;

public class RandomUtils {

    public static int randomInt(int range) {
        return new Random().nextInt(range);
    }
}
