/*
 * Turns ChartItem ordinals into case numbers through three tables built in one static block when
 * the class initializes. The first two are identical, numbering fourteen constants from MACD as 1
 * to OBV as 14. These numbers are keyed by constant name, so reordering the enum does not change
 * them. The third table numbers only DMI_ADX as 1 and STOCHASTICS as 2, so MACD returns 0 there
 * but 1 in the other two tables.
 */
package com.renlazo.chart.chart.ui.model.item;

/**
 * Ordinal lookup tables for switches over {@link ChartItem}.
 */
public final class OscillatorSwitchMap {

	/**
	 * This array is sized to the full constant count at initialization, and any ChartItem not
	 * named in the assignments keeps 0 in every table.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType = new int[ChartItem.values().length];
	/**
	 * These blank finals are assigned in the static block after the first table is filled, and
	 * each must be assigned exactly once there.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$$;

	static {
		// Numbers run consecutively from 1 to 14, so ROC's value of 10 is fixed by its assignment
		// line and not by ROC's position in the enum.
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.MACD.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.RSI.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.RCI.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.DMI_ADX.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.STOCHASTICS.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.MOVING_AVERAGE_DIFFERENCE.ordinal()] = 6;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.PSYCHOLOGICAL.ordinal()] = 7;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.STANDARD_DEVIATION.ordinal()] = 8;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.MOMENTUM.ordinal()] = 9;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.ROC.ordinal()] = 10;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.CCI.ordinal()] = 11;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.WMSR.ordinal()] = 12;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.VOLUME.ordinal()] = 13;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType[ChartItem.OBV.ordinal()] = 14;
		// This table repeats the first one entry for entry, but the two arrays are separate
		// objects, so a write to one does not change the other.
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$ = new int[ChartItem.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.MACD.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.RSI.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.RCI.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.DMI_ADX.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.STOCHASTICS.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.MOVING_AVERAGE_DIFFERENCE.ordinal()] = 6;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.PSYCHOLOGICAL.ordinal()] = 7;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.STANDARD_DEVIATION.ordinal()] = 8;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.MOMENTUM.ordinal()] = 9;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.ROC.ordinal()] = 10;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.CCI.ordinal()] = 11;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.WMSR.ordinal()] = 12;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.VOLUME.ordinal()] = 13;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$[ChartItem.OBV.ordinal()] = 14;
		// Only two constants get entries here, so DMI_ADX reads 4 in the first two tables but 1
		// here, and STOCHASTICS reads 5 there but 2 here.
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$$ = new int[ChartItem.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$$[ChartItem.DMI_ADX.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OscillatorType$$[ChartItem.STOCHASTICS.ordinal()] = 2;
	}
}
