package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.layout.Orientation;

/**
 * Case numbers for switches over {@link Orientation}.
 */
public final class OrientationSwitchMap {
    /**
     * HORIZONTAL is 1 and VERTICAL is 2. Any other Orientation constant reads as 0.
     */
    public static final int[] ORIENTATION_CASES = new int[Orientation.values().length];

    static {
        ORIENTATION_CASES[Orientation.HORIZONTAL.ordinal()] = 1;
        ORIENTATION_CASES[Orientation.VERTICAL.ordinal()] = 2;
    }
}
