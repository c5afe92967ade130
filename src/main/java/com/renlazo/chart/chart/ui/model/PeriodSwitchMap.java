/*
 * Provides three Period ordinal tables, built together at class initialization. The first numbers
 * minute, day, week, month and hour as 1 to 5. The second and third follow minute, hour, day, week
 * and month, so hour reads 5 in the first table and 2 in the others. Only these five constants are
 * assigned, and any further Period constant stays 0.
 */
package com.renlazo.chart.chart.ui.model;

/**
 * Ordinal lookup tables for switches over {@link Period}.
 */
public final class PeriodSwitchMap {

	/**
	 * This table puts hour last, which sets its order apart from the two tables below.
	 */
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod = new int[Period.values().length];
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$;
	public static final int[] $SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod$$;

	static {
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.minute.ordinal()] = 1;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.day.ordinal()] = 2;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.week.ordinal()] = 3;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.month.ordinal()] = 4;
		$SwitchMap$com$renlazo$chart$chart$ui$model$ChartPeriod[Period.hour.ordinal()] = 5;
		// This blank final is assigned inside the static block, and the third table repeats it
		// entry for entry.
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
	}
}
