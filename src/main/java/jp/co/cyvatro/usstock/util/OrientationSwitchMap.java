/*
 * Maps TransitionType ordinals to switch case numbers; any constant other than HORIZONTAL and
 * VERTICAL reads as 0 and matches no numbered case.
 */
package jp.co.cyvatro.usstock.util;

import jp.co.cyvatro.usstock.enums.TransitionType;

/**
 * Case numbers for switches over {@link Orientation}.
 */
public final class OrientationSwitchMap {
    public static final int[] ORIENTATION_CASES = new int[TransitionType.values().length];

    static {
        ORIENTATION_CASES[TransitionType.HORIZONTAL.ordinal()] = 1;
        ORIENTATION_CASES[TransitionType.VERTICAL.ordinal()] = 2;
    }
}
