/*
 * Builds a table once, at class initialization, that maps each ChartType constant's ordinal to a
 * fixed case number. The entries are keyed by constant name, so a lookup of Bar4 gives 5 wherever
 * Bar4 sits in the enum declaration.
 */
package com.renlazo.chart.chart.ui.indicators.overlay;

/**
 * Ordinal lookup table for switches over {@link ChartType}.
 */
public final class ChartTypeSwitchMap {

	/**
	 * The array is sized by values().length, so every constant has a slot, and any constant not
	 * assigned below keeps 0.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType = new int[ChartType.values().length];

	static {
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.Candle.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.Dot.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.Line.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.FilledLine.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.Bar4.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$indicators$overlay$ChartType[ChartType.Bar3.ordinal()] = 6;
	}
}
