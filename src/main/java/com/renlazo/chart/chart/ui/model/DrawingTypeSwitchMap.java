/*
 * Fills one table at class initialization that turns a DrawingType ordinal into a case number from
 * 1 to 6. Each entry is set by constant name, so reordering the enum leaves the numbers unchanged.
 */
package com.renlazo.chart.chart.ui.model;

/**
 * Ordinal lookup table for switches over {@link DrawingType}.
 */
public final class DrawingTypeSwitchMap {

	/**
	 * Any DrawingType constant not named in the static block reads as 0, the default int value.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType = new int[DrawingType.values().length];

	static {
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.TREND_LINE.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.CHANNEL_LINE.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.VERTICAL_LINE.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.HORIZONTAL_LINE.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.TRISECTION_LINE.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$DrawingType[DrawingType.FIBONACCI_RETRACEMENT.ordinal()] = 6;
	}
}
