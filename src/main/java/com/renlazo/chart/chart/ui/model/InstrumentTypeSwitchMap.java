/*
 * Holds three tables, each indexed by a ChartSeriesKind ordinal and filled in one static block
 * when the class is first initialized. The first numbers STOCK through FX_RATE as 1 to 4. The
 * other two hold the same mapping as each other and leave STOCK out, so DOMESTIC_INDEX is 2 in the
 * first table but 1 in the others.
 */
package com.renlazo.chart.chart.ui.model;

/**
 * Ordinal lookup tables for switches over {@link ChartSeriesKind}.
 */
public final class InstrumentTypeSwitchMap {

	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType = new int[ChartSeriesKind.values().length];
	/**
	 * These are blank finals, so the static block must assign each of them exactly once, or the
	 * class does not compile.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$$;

	static {
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType[ChartSeriesKind.STOCK.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType[ChartSeriesKind.DOMESTIC_INDEX.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType[ChartSeriesKind.FOREIGN_INDEX.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType[ChartSeriesKind.FX_RATE.ordinal()] = 4;
		// STOCK gets no entry in this table or the next, so it keeps the default 0 in both.
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$ = new int[ChartSeriesKind.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$[ChartSeriesKind.DOMESTIC_INDEX.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$[ChartSeriesKind.FOREIGN_INDEX.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$[ChartSeriesKind.FX_RATE.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$$ = new int[ChartSeriesKind.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$$[ChartSeriesKind.DOMESTIC_INDEX.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$$[ChartSeriesKind.FOREIGN_INDEX.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$InstrumentType$$[ChartSeriesKind.FX_RATE.ordinal()] = 3;
	}
}
