package jp.co.cyvatro.usstock.base.chart.entity.technical

import jp.co.cyvatro.usstock.base.chart.DividedSettingParams
import jp.co.cyvatro.usstock.base.chart.util.FileStore
import jp.co.cyvatro.usstock.base.chart.util.SerializedFileStore
import jp.co.cyvatro.usstock.base.chart.util.Storable

/**
 * Each index gets its own store, named from the class name plus the index (i = 2 gives
 * "FxChartDividedSetting2"), with DividedSettingParams.create() passed as the default.
 */
class FxChartDividedSetting(i: Int, delegate: FileStore<DividedSettingParams> = SerializedFileStore(
        DividedSettingParams::class,
        FxChartDividedSetting::class.java.simpleName + i,
        DividedSettingParams.create())) : FileStore<DividedSettingParams> by delegate, Storable
