/*
 * Lets the user pick one entry from each of several ordered server maps in ServerUrls and the view
 * model, then applies those picks and restarts through SplashActivity. initView first writes the
 * stored choice into each pull-down button's title, then attaches the click handlers. Each
 * pull-down opens an EnvironmentSelectPopup listing a map's keys and stores the tapped position in
 * ServerSelectSetting. The submit handler turns each stored position back into a map value by
 * insertion order. A position therefore stays meaningful only while the order of the maps is
 * unchanged.
 */
package jp.co.cyvatro.usstock.modules.environment

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.renlazo.chart.util.LocalSetting

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.databinding.PullDownBinding
import jp.co.cyvatro.usstock.modules.splash.view.SplashActivity
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.EnvironmentSelectPopup
import jp.co.cyvatro.usstock.view.view.PullDownButton

/**
 * 環境選択画面
 */
class EnvironmentSelectActivity : BaseActivity<PullDownBinding, EnvironmentViewModel>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, EnvironmentSelectActivity::class.java))
        }
    }


    /**
     * Server選択結果を保存
     */
    class ServerSelectSetting : LocalSetting() {

        // server url 選択値（bffRestUrlとbffUrlに同時使用）
        var serverSelectedIndex: Int
            get() = getInt("serverSelectedIndex")
            set(value) = setInt("serverSelectedIndex", value)

        // graphqlのサーバー url (graphqlUrlとgraphqlRestUrlに同時使用）
        var graphqlSelectedIndex: Int
            get() = getInt("graphqlSelectedIndex")
            set(value) = setInt("graphqlSelectedIndex", value)

        // heracross host 選択値
        var heracrossSelectedIndex: Int
            get() = getInt("heracrossSelectedIndex")
            set(value) = setInt("heracrossSelectedIndex", value)

        // eversafe host 選択値
        var eversafeSelectedIndex: Int
            get() = getInt("eversafeSelectedIndex")
            set(value) = setInt("eversafeSelectedIndex", value)

        /**
         * Position in viewModel.eversafeOnOff, so with its insertion order 0 selects "ON" and 1
         * selects "OFF".
         */
        var eversafeOnOffSelectedIndex: Int
            get() = getInt("eversafeOnOffSelectedIndex")
            set(value) = setInt("eversafeOnOffSelectedIndex", value)

    }

    /**
     * Every property read goes through getInt, so the buttons, popups and submit handler all see
     * the latest index set by any listener.
     */
    val setting = ServerSelectSetting()

    /**
     * Resolves to the ServerUrls object itself, so environment.x and ServerUrls.x, both used
     * below, read the same map.
     */
    private val environment: ServerUrls get() = ServerUrls

    override fun getViewModelClass(): Class<EnvironmentViewModel> = EnvironmentViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_environment_select

    override fun getBindingVariableId(): Int = 30

    /**
     * Titles are set before listeners exist, so the buttons already show the stored selections
     * before the first tap.
     */
    override fun initView() {
        refreshButtonTitles()
        setupListeners()
    }


    /**
     * Nothing to load, because every value this screen shows comes from setting, ServerUrls or the
     * view model.
     */
    override fun initData() {
    }

    private fun setupListeners() {
        setupBffListener()
        setupGraphqlListener()
        setupHeracrossListener()
        setupEversafeListener()
        setupEversafeOnOffListener()
        setupSaveListener()
    }

    /**
     * The popup is rebuilt on each tap from the keys in map order and the current index. For
     * example, with three bffUrls keys, picking the second stores 1.
     */
    private fun setupBffListener() {
        binding.bffPdBtn.setOnClickListener(DebouncedClickListener {
            val popup = EnvironmentSelectPopup(this, environment.bffUrls.keys.toList(), setting.serverSelectedIndex)
            popup.showAsDropDown(binding.bffPdBtn, 0, 0)
            popup.listener = object : EnvironmentSelectPopup.EnvironmentSelectListener {
                override fun onItemSelected(select: Int) {
                    // The same index also chooses the restUrlsSecondary entry on submit, even
                    // though that map is never listed in a popup.
                    setting.serverSelectedIndex = select
                    updateButtonTitle(binding.bffPdBtn, setting.serverSelectedIndex, environment.bffUrls)
                }
            }
        })
    }

    /**
     * The choices come from the view model's two-entry map rather than from ServerUrls.
     */
    private fun setupEversafeOnOffListener() {
        binding.eversafeOnOffPdBtn.setOnClickListener(DebouncedClickListener {
            val popup = EnvironmentSelectPopup(this, viewModel.eversafeOnOff.keys.toList(), setting.eversafeOnOffSelectedIndex)
            popup.showAsDropDown(binding.eversafeOnOffPdBtn, 0, 0)
            popup.listener = object : EnvironmentSelectPopup.EnvironmentSelectListener {
                override fun onItemSelected(select: Int) {
                    setting.eversafeOnOffSelectedIndex = select
                    updateButtonTitle(binding.eversafeOnOffPdBtn, setting.eversafeOnOffSelectedIndex, viewModel.eversafeOnOff)
                }
            }
        })
    }

    private fun setupEversafeListener() {
        binding.eversafePdBtn.setOnClickListener(DebouncedClickListener {
            // ServerUrls.blankUrls here and environment.blankUrls in the callback are the same
            // map.
            val popup = EnvironmentSelectPopup(this, ServerUrls.blankUrls.keys.toList(), setting.eversafeSelectedIndex)
            popup.showAsDropDown(binding.eversafePdBtn, 0, 0)
            popup.listener = object : EnvironmentSelectPopup.EnvironmentSelectListener {
                override fun onItemSelected(select: Int) {
                    setting.eversafeSelectedIndex = select
                    updateButtonTitle(binding.eversafePdBtn, setting.eversafeSelectedIndex, environment.blankUrls)
                }
            }
        })
    }

    private fun setupGraphqlListener() {
        binding.graphqlPdBtn.setOnClickListener(DebouncedClickListener {
            val popup = EnvironmentSelectPopup(this, ServerUrls.graphqlUrls.keys.toList(), setting.graphqlSelectedIndex)
            popup.showAsDropDown(binding.graphqlPdBtn, 0, 0)
            popup.listener = object : EnvironmentSelectPopup.EnvironmentSelectListener {
                override fun onItemSelected(select: Int) {
                    // On submit, this index also picks from restUrls, so this one choice sets both
                    // the GraphQL and REST URLs.
                    setting.graphqlSelectedIndex = select
                    updateButtonTitle(binding.graphqlPdBtn, setting.graphqlSelectedIndex, environment.graphqlUrls)
                }
            }
        })
    }

    private fun setupHeracrossListener() {
        binding.heracrossPdBtn.setOnClickListener(DebouncedClickListener {
            // heracrossSelectedIndex is a position in mdsUrls, and on submit it sets
            // ServerUrls.mdsUrl.
            val popup = EnvironmentSelectPopup(this, ServerUrls.mdsUrls.keys.toList(), setting.heracrossSelectedIndex)
            popup.showAsDropDown(binding.heracrossPdBtn, 0, 0)
            popup.listener = object : EnvironmentSelectPopup.EnvironmentSelectListener {
                override fun onItemSelected(select: Int) {
                    setting.heracrossSelectedIndex = select
                    updateButtonTitle(binding.heracrossPdBtn, setting.heracrossSelectedIndex, environment.mdsUrls)
                }
            }
        })
    }

    private fun setupSaveListener() {
        binding.submitButton.setOnClickListener(DebouncedClickListener {
            // serverSelectedIndex picks from both restUrlsSecondary and bffUrls by position, so both
            // maps must list their entries in the same order. The stored index is used without
            // clamping here, so every map must have more entries than its index.
            ServerUrls.restUrlSecondary = environment.restUrlsSecondary.values.toList()[setting.serverSelectedIndex]
            ServerUrls.bffUrl = environment.bffUrls.values.toList()[setting.serverSelectedIndex]
            // graphqlSelectedIndex is likewise shared by graphqlUrls and restUrls, so those
            // two maps must stay aligned.
            ServerUrls.graphqlUrl = environment.graphqlUrls.values.toList()[setting.graphqlSelectedIndex]
            ServerUrls.restUrl = environment.restUrls.values.toList()[setting.graphqlSelectedIndex]
            ServerUrls.mdsUrl = environment.mdsUrls.values.toList()[setting.heracrossSelectedIndex]
            ServerUrls.blankUrl = environment.blankUrls.values.toList()[setting.eversafeSelectedIndex]
            // Puts the chosen map value, "ON" or "OFF", on the view model in place of its "OFF"
            // default.
            viewModel.selectedEversafeOnOff = viewModel.eversafeOnOff.values.toList()[setting.eversafeOnOffSelectedIndex]
            // Selections are written at the moment each item is chosen. The submit button applies
            // them to ServerUrls before moving on.
            setting.save()
            SplashActivity.start(this, false)
            // Finishing after the start removes this screen from the back stack behind the splash
            // screen.
            finish()
        })
    }

    /**
     * Runs only from initView. After that, each selection callback updates just its own button.
     */
    private fun refreshButtonTitles() {
        updateButtonTitle(binding.bffPdBtn, setting.serverSelectedIndex, environment.bffUrls)
        updateButtonTitle(binding.graphqlPdBtn, setting.graphqlSelectedIndex, environment.graphqlUrls)
        updateButtonTitle(binding.heracrossPdBtn, setting.heracrossSelectedIndex, environment.mdsUrls)
        updateButtonTitle(binding.eversafePdBtn, setting.eversafeSelectedIndex, environment.blankUrls)
        updateButtonTitle(binding.eversafeOnOffPdBtn, setting.eversafeOnOffSelectedIndex, viewModel.eversafeOnOff)
    }


    /**
     * The title shown is the map key, not its URL value. Only the upper end is capped: an index of
     * 4 against a 3-entry map gives min(4, 2) = 2, which shows the third key.
     */
    private fun updateButtonTitle(button: PullDownButton, index: Int, items: LinkedHashMap<String, String>) {
        val clampedIndex = index.coerceAtMost(items.keys.indices.last)
        button.setTitle(items.keys.toList()[clampedIndex])
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            DialogHelper.showExitConfirmDialog(this)
            // Returning true consumes the back key, so the default handling never runs and the
            // exit dialog is shown instead. Any other key falls through to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
