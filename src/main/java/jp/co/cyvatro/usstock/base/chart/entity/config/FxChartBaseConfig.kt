/*
 * Storable file store for FxChartConfig that forwards every FileStore call, by default to a
 * SerializedFileStore given the config class's simple name.
 */
package jp.co.cyvatro.usstock.base.chart.entity.config

import jp.co.cyvatro.usstock.base.chart.util.FileStore
import jp.co.cyvatro.usstock.base.chart.util.SerializedFileStore
import jp.co.cyvatro.usstock.base.chart.util.Storable

class FxChartBaseConfig(
        delegate: FileStore<FxChartConfig> = SerializedFileStore<FxChartConfig>(FxChartConfig::class, FxChartConfig::class.java.simpleName)
) : FileStore<FxChartConfig> by delegate, Storable
