/*
 * Maps ChartItemType ordinals to case numbers in three tables, all filled in one static block at
 * class initialization. The first and second both cover nine constants but place COMPARISON
 * differently. It is 5 in the first table, which shifts EMA to 6, while the second lists it last
 * as 9 with EMA at 5. The third covers only SMA and BOLLINGER_BAND, so every other constant,
 * ICHIMOKU included, reads 0 there.
 */
package com.renlazo.chart.chart.ui.model.item;

/**
 * Ordinal lookup tables for switches over {@link ChartItemType}.
 */
public final class IndicatorSwitchMap {

	/**
	 * Each array is sized by values().length, so indexing with any constant's ordinal stays in
	 * bounds, and only the named constants get a nonzero value.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType = new int[ChartItemType.values().length];
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$$;

	static {
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.SMA.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.BOLLINGER_BAND.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.ICHIMOKU.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.ENV.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.COMPARISON.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.EMA.ordinal()] = 6;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.WMA.ordinal()] = 7;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.MULTIPLE_SMA.ordinal()] = 8;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType[ChartItemType.PARABOLIC.ordinal()] = 9;
		// This table has the same nine constants as the first, but COMPARISON moves to the end, so
		// EMA is 5 here and 6 above.
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$ = new int[ChartItemType.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.SMA.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.BOLLINGER_BAND.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.ICHIMOKU.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.ENV.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.EMA.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.WMA.ordinal()] = 6;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.MULTIPLE_SMA.ordinal()] = 7;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.PARABOLIC.ordinal()] = 8;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$[ChartItemType.COMPARISON.ordinal()] = 9;
		// Only two entries are set here, so a lookup of EMA in this table gives 0, the default int
		// value.
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$$ = new int[ChartItemType.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$$[ChartItemType.SMA.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$item$OverlayIndicatorType$$[ChartItemType.BOLLINGER_BAND.ordinal()] = 2;
	}
}
