/*
 * Builds five Period ordinal tables in one static block at class initialization, and each numbers
 * minute, hour, day, week and month as 1 to 5. The tables hold equal values but are distinct
 * arrays, so a write to one leaves the others unchanged. Each array is sized by values().length,
 * so every constant has an in-bounds slot, and any constant beyond these five reads 0.
 */
package com.renlazo.chart.chart.ui.model.item;

import com.renlazo.chart.chart.ui.model.Period;

/**
 * Ordinal lookup tables for switches over {@link Period} in the item classes.
 */
public final class PeriodItemSwitchMap {

	/**
	 * This array is created at its declaration, which runs before the static block because Java
	 * runs static initializers in textual order, so the block's writes land in an existing array.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod = new int[Period.values().length];
	/**
	 * The four blank finals from here on get their arrays inside the static block, and each must
	 * be assigned exactly once there.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$;

	static {
		// With this mapping, Period.week yields 4 from any of the five tables.
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.hour.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.day.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.week.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.month.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$ = new int[Period.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$[Period.hour.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$[Period.day.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$[Period.week.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$[Period.month.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$ = new int[Period.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$[Period.hour.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$[Period.day.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$[Period.week.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$[Period.month.ordinal()] = 5;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$ = new int[Period.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$[Period.hour.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$[Period.day.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$[Period.week.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$[Period.month.ordinal()] = 5;
		// This last table is filled after the other four and matches them, so week still reads 4
		// here.
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$ = new int[Period.values().length];
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$[Period.hour.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$[Period.day.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$[Period.week.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$$$[Period.month.ordinal()] = 5;
	}
}
