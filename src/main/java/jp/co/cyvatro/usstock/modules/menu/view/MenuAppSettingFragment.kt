/*
 * Builds the app-settings screen: three account text fields with save switches, a password
 * visibility toggle, an auto-update slider with minus and plus buttons, and links to index and
 * watch-list editing screens. Data moves both ways through SettingsViewModel LiveData. Text
 * watchers and switch clicks write values and call the matching save method, while observers
 * registered in initViews push values back into the views. Each side compares before writing, so
 * the two do not loop. The notification flag can only be flipped while both remember-ID and
 * remember-password are on, and it is forced off when either becomes false; darkModeEnabled gates
 * the slider controls.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.ScrollableHeaderBinding
import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel
import jp.co.cyvatro.usstock.modules.market.view.MajorIndexEditActivity
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchListDelActivity
import jp.co.cyvatro.usstock.modules.watchlist.view.WatchListEditActivity
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.LengthInputFilter
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

@Cancelable
class MenuAppSettingFragment : BaseFragment<ScrollableHeaderBinding, SettingsViewModel>() {
    companion object {
        fun newInstance() = MenuAppSettingFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_menu_app_setting

    override fun getViewModelId(): Int = 4

    override val viewModel: SettingsViewModel by viewModels(
        factoryProducer = { ViewModelFactory() }
    )

    /**
     * Turns the auto-update controls on and checks their switch. The minus button is disabled at
     * progress 0 and the plus button at seekBar.max. For example, with max 9 and progress 9, only
     * minus stays usable.
     */
    private fun observeViewModel() {

        with(binding.footerBinding) {

            autoUpdateSaveLayout.isChecked = true
            seekBar.isEnabled = true
            val seekBarProgress = seekBar.progress
            reduceIm.isEnabled = !seekBarProgress.equals(0)
            addIm.isEnabled = !seekBarProgress.equals(seekBar.max)
        }
    }

    /**
     * Flips darkModeEnabled, with null counting as off so the first click turns it on. It persists
     * that flag and also the current pageSize; the darkModeEnabled observer then enables or
     * disables the slider controls.
     */
    private fun observeLoginRetry() {
        viewModel.darkModeEnabled.value = !(viewModel.darkModeEnabled.value ?: false)
        viewModel.saveDarkModeEnabled()
        viewModel.savePageSize()
    }

    /**
     * Counterpart of observeViewModel: unchecks the switch and disables the slider and both step
     * buttons regardless of progress.
     */
    private fun disableAutoUpdateControls() {

        with(binding.footerBinding) {

            autoUpdateSaveLayout.isChecked = false
            reduceIm.isEnabled = false
            seekBar.isEnabled = false
            addIm.isEnabled = false
        }
    }

    /**
     * Flips autoLoginEnabled (null becomes true) and persists it; the autoLoginEnabled observer
     * then updates secondSaveLayout's checked state.
     */
    private fun toggleLockFlag() {
        viewModel.autoLoginEnabled.value = !(viewModel.autoLoginEnabled.value ?: false)
        viewModel.saveAutoLoginEnabled()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the security state is re-read each time the screen returns to
        // the foreground.
        viewModel.refreshSecurityState()
    }

    private fun setupAccountView() {
        with(binding.headerBinding) {

            // 入力を245に制限する
            val codeConversionMax = 245
            val encoding = "UTF-8"
            // A single filter array instance is assigned to all three fields, so each gets the
            // same LengthInputFilter built from 245 and UTF-8.
            val filters = arrayOf<InputFilter>(LengthInputFilter(codeConversionMax, encoding))
            firstEditText.filters = filters
            secondEditText.filters = filters
            thirdEditText.filters = filters

            // 「ユーザID」の保存
            thirdSaveLayout.setOnClickListener(DebouncedClickListener { onUserNameSaveToggled() })

            // 「ログインパスワード」の保存
            fifthSaveLayout.setOnClickListener(DebouncedClickListener { onLoginSaveToggled() })

            // 「取引パスワード」の保存
            fourthSaveLayout.setOnClickListener(DebouncedClickListener { onTransactionPasswordSaveToggled() })

            // secondSaveLayout flips autoLoginEnabled; unlike the other save switches, it stores
            // no field text.
            secondSaveLayout.setOnClickListener(DebouncedClickListener { toggleLockFlag() })

            // ID・パスワード保存が両方オンの時のみ切り替え
            firstSaveLayout.setOnClickListener(DebouncedClickListener { initCoroutineFlow() })

            // パスワードオン／オフ制御
            clearImage.setOnClickListener(DebouncedClickListener {
                // The cursor start is read first because replacing the transformation method can
                // move the selection; it is restored below.
                val selection = firstEditText.selectionStart
                // Compares against the shared HideReturns singleton. If the text is currently
                // shown, it switches to masked with the closed-eye icon. Otherwise, whether masked
                // or using any other method, it reveals the text with the open-eye icon.
                firstEditText.transformationMethod =
                    if (firstEditText.transformationMethod ==
                        HideReturnsTransformationMethod.getInstance()) {
                        clearImage.setImageResource(R.drawable.icon_eye_close)
                        PasswordTransformationMethod.getInstance()
                    } else {
                        clearImage.setImageResource(R.drawable.icon_eye_open)
                        HideReturnsTransformationMethod.getInstance()
                    }
                // カーソル位置を戻す
                firstEditText.setSelection(selection)
            })

            thirdEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Stops feedback: the userId observer calls setText only when the text
                    // differs, and this watcher writes back only when the LiveData differs, so a
                    // value set from either side settles after one round. While remember-ID is on,
                    // every keystroke is persisted.
                    if (viewModel.userId.value != s.toString()) {
                        // ユーザ名の値を更新
                        viewModel.userId.value = s.toString()
                        // スイッチON時に入力時更新
                        if (viewModel.rememberIdEnabled.value == true) {
                            viewModel.saveUserName(s.toString())
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                    // 処理なし
                }

                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {
                    // 処理なし
                }
            })

            firstEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Same two-way pattern for savedPassword, persisted only while
                    // rememberPassword is on. The icon update sits outside the comparison, so it
                    // also runs when the observer's setText fills the field.
                    if (viewModel.savedPassword.value != s.toString()) {
                        // パスワードの値を更新
                        viewModel.savedPassword.value = s.toString()
                        // スイッチON時に入力時更新
                        if (viewModel.rememberPassword.value == true) {
                            viewModel.saveLoginPassword(s.toString())
                        }
                    }
                    // パスワード表示切替アイコンの更新
                    updatePasswordIcon(firstEditText)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                    // 処理なし
                }

                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {
                    // 処理なし
                }
            })

            secondEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // secondEditText writes displayName, which is persisted as the trade password
                    // only while biometricEnabled is true, matching
                    // onTransactionPasswordSaveToggled.
                    if (viewModel.displayName.value != s.toString()) {
                        // 取引パスワードの値を更新
                        viewModel.displayName.value = s.toString()
                        // スイッチON時に入力時更新
                        if (viewModel.biometricEnabled.value == true) {
                            viewModel.saveTradePassword(s.toString())
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int,
                                               count: Int, after: Int) {
                    // 処理なし
                }

                override fun onTextChanged(s: CharSequence?, start: Int,
                                           before: Int, count: Int) {
                    // 処理なし
                }
            })
        }
    }

    private fun setupAutoUpdateView() {
        with(binding.footerBinding) {
            // The switch row toggles darkModeEnabled through observeLoginRetry; the slider and
            // buttons stay disabled here until the darkModeEnabled observer sees true.
            autoUpdateSaveLayout.setOnClickListener(DebouncedClickListener { observeLoginRetry() })
            reduceIm.isEnabled = false
            reduceIm.setOnClickListener {
                // SeekBar clamps out-of-range progress, so pressing minus at 0 leaves it at 0. A
                // real change fires onProgressChanged just as a drag does.
                seekBar.progress = seekBar.progress - 1
            }
            seekBar.isEnabled = false
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress is zero-based while pageSize starts at 1: progress 0 gives 1 and
                    // progress 4 gives 5. fromUser is ignored, so button steps and drags update it
                    // alike.
                    viewModel.pageSize.value = progress + 1
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            addIm.isEnabled = false
            addIm.setOnClickListener {
                seekBar.progress = seekBar.progress + 1
            }
        }
    }

    private fun setupHeader() {
        with(binding.header) {

            (findViewCached(ViewIds.titleTv) as AutoFitTextView).text = getString(R.string.txt_menu_app_setting)
            (findViewCached(ViewIds.backIv) as ImageView).setImageResource(R.drawable.selector_icon_back)
            (findViewCached(ViewIds.backIv) as ImageView).setOnClickListener(DebouncedClickListener { finishFragment() })

            (findViewCached(ViewIds.attentionEmergencyIv) as ImageView).visibility = View.INVISIBLE
            (findViewCached(ViewIds.attentionIv) as ImageView).visibility = View.INVISIBLE
            // 更新ボタン
            (findViewCached(ViewIds.refreshIv) as ImageView).visibility = View.INVISIBLE
            (findViewCached(ViewIds.subTitleIv) as SmartTextView).visibility = View.GONE
        }
    }

    private fun setupMajorIndexEdit() {
        binding.sideLayout.setOnClickListener(DebouncedClickListener {
            // Opens MajorIndexEditActivity from the host activity, passing request code 1002.
            MajorIndexEditActivity.start(requireActivity(), 1002)
        })
    }

    private fun setupTopButton() {
        binding.saveLayout.setOnClickListener(DebouncedClickListener {
            emptyAction()
        })
    }

    private fun setupWatchListButtons() {
        binding.bottomLayout.setOnClickListener(DebouncedClickListener {
            // bottomLayout opens the watch-list delete screen; contentLayout below opens the
            // watch-list edit screen.
            WatchListDelActivity.start(requireActivity())
        })
        binding.contentLayout.setOnClickListener(DebouncedClickListener {
            WatchListEditActivity.start(requireActivity())
        })
    }

    private fun emptyAction() {
    }
    /**
     * 「ログインパスワード」の保存
     */
    private fun onLoginSaveToggled() {
        // Flips rememberPassword; null counts as off, so the first click turns it on.
        viewModel.rememberPassword.value = viewModel.rememberPassword.value != true

        // パスワードを保存、またはクリア
        if (viewModel.rememberPassword.value == true) {
            // Turning it on stores the current field text; turning it off overwrites the stored
            // password with an empty string before the flag itself is saved.
            viewModel.saveLoginPassword(binding.headerBinding.firstEditText.text.toString())
        } else {
            viewModel.saveLoginPassword("")
        }
        viewModel.saveRememberPassword()
        // ログイン保存を選択時
        if (viewModel.rememberIdEnabled.value == true) {
            // Offered only when remember-ID is also on, since showLoginSaveDialog requires both
            // flags.
            showLoginSaveDialog()
        }
    }

    /**
     * ログイン保存ダイアログ表示
     */
    private fun showLoginSaveDialog() {
        // ID・パスワード保存を両方オンにした時に表示
        if (viewModel.rememberIdEnabled.value == true
                && viewModel.rememberPassword.value == true) {
            // Shown only when both remember flags are true; its single close button has an empty
            // handler.
            val builder = AlertBuilder(requireActivity())
            builder.setTitle(getString(R.string.dialog_title_login_setting))
            builder.setMessage("パスワードの保存機能をオンにする場合は、端末のパスコードロック機能のご利用をお勧めします。")
            builder.setButtons(leftText = App.scope.getString(R.string.dialog_btn_close)) {}
            builder.show()
        }
    }

    /**
     * 「取引パスワード」の保存
     */
    private fun onTransactionPasswordSaveToggled() {
        // Flips biometricEnabled (null becomes true). On, it stores the current trade-password
        // field text; off, it stores an empty string. The flag is persisted afterwards.
        viewModel.biometricEnabled.value = !(viewModel.biometricEnabled.value ?: false)
        // スイッチオン時に取引パスワードを保存
        if (viewModel.biometricEnabled.value == true) {
            viewModel.saveTradePassword(binding.headerBinding.secondEditText.text.toString())
        } else {
            viewModel.saveTradePassword("")
        }
        viewModel.saveBiometricEnabled()
    }

    /**
     * ログイン保存リセット
     */
    private fun resetLoginSave() {
        // ログイン保存が1つでもオフの場合はフラグをオフに

        if (viewModel.rememberPassword.value == false || viewModel.rememberIdEnabled.value == false) {
            viewModel.notificationEnabled.value = false
        }
        viewModel.saveNotificationEnabled()

    }

    /**
     * 「ユーザ名」の保存
     */
    private fun onUserNameSaveToggled() {
        // フラグを変更
        viewModel.rememberIdEnabled.value = viewModel.rememberIdEnabled.value != true

        // Turning remember-ID on stores the current user field text; turning it off stores an
        // empty string. The dialog check follows only for the on case.
        if (viewModel.rememberIdEnabled.value == true) {
            viewModel.saveUserName(binding.headerBinding.thirdEditText.text.toString())
        } else {
            // 本人確認情報クリア
            viewModel.saveUserName("")
        }
        viewModel.saveRememberIdEnabled()
        // ログイン保存を選択時
        if (viewModel.rememberIdEnabled.value == true) {
            showLoginSaveDialog()
        }
    }
    /**
     * 初期化処理
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Observers use the fragment as lifecycle owner. The value-to-field observers pair with
        // the text watchers in setupAccountView.
        viewModel.userId.observe(
            this,
            Observer { userId ->
                // 画面の値と異なる場合のみ更新し、カーソルを末尾に移動する.
                with(binding.headerBinding.thirdEditText) {
                    if (text.toString() != userId) {
                        setText(userId)
                        // A null userId gives an empty field and cursor position 0.
                        setSelection(userId?.length ?: 0)
                    }
                }
            }
        )
        viewModel.rememberIdEnabled.observe(this, Observer {
            // Runs resetLoginSave on every rememberIdEnabled change, including the first value
            // delivered, before mirroring the flag into thirdSaveLayout.
            resetLoginSave()
            if (viewModel.rememberIdEnabled.value == true) {
                binding.headerBinding.thirdSaveLayout.isChecked = true
            } else {
                binding.headerBinding.thirdSaveLayout.isChecked = false
            }
        })
        viewModel.savedPassword.observe(this, Observer { password ->
            // 画面の値と異なる場合のみ更新し、カーソルを末尾に移動する.
            with(binding.headerBinding.firstEditText) {
                if (text.toString() != password) {
                    setText(password)
                    setSelection(password?.length ?: 0)
                }
            }
        })
        viewModel.rememberPassword.observe(this, Observer {
            // Same order for rememberPassword: reset the notification flag if needed, then mirror
            // the flag into fifthSaveLayout.
            resetLoginSave()
            if (viewModel.rememberPassword.value == true) {
                binding.headerBinding.fifthSaveLayout.isChecked = true
            } else {
                binding.headerBinding.fifthSaveLayout.isChecked = false
            }
        })
        // notificationEnabled is shown on firstSaveLayout. It changes through initCoroutineFlow or
        // resetLoginSave.
        viewModel.notificationEnabled.observe(this, Observer {
            if (viewModel.notificationEnabled.value == true) {
                binding.headerBinding.firstSaveLayout.isChecked = true
            } else {
                binding.headerBinding.firstSaveLayout.isChecked = false
            }
        })
        viewModel.displayName.observe(this, Observer { name ->
            // 画面の値と異なる場合のみ更新し、カーソルを末尾に移動する.
            with(binding.headerBinding.secondEditText) {
                if (text.toString() != name) {
                    setText(name)
                    setSelection(name?.length ?: 0)
                }
            }
        })
        viewModel.biometricEnabled.observe(this, Observer {
            if (viewModel.biometricEnabled.value == true) {
                binding.headerBinding.fourthSaveLayout.isChecked = true
            } else {
                binding.headerBinding.fourthSaveLayout.isChecked = false
            }
        })
        viewModel.autoLoginEnabled.observe(this, Observer {
            if (viewModel.autoLoginEnabled.value == true) {
                binding.headerBinding.secondSaveLayout.isChecked = true
            } else {
                binding.headerBinding.secondSaveLayout.isChecked = false
            }
        })
        viewModel.faceIdEnabled.observe(this, Observer {
            if (viewModel.faceIdEnabled.value == true) {
                // faceIdEnabled only drives saveLayout's checked state; saveLayout's click runs
                // emptyAction.
                binding.saveLayout.isChecked = true
            } else {
                binding.saveLayout.isChecked = false
            }
        })

        viewModel.pageSize.observe(this, Observer { pageSize ->
            binding.footerBinding.autoUpdateTimeTv.text = "${pageSize.toInt()}${getString(R.string.txt_menu_auto_update_interval_unit_second)}"
            // Only while darkModeEnabled is true is pageSize persisted and the button bounds
            // recomputed. At other times only the label changes.
            if (viewModel.darkModeEnabled.value == true) {
                viewModel.savePageSize()
                observeViewModel()
            }
        })
        viewModel.darkModeEnabled.observe(this, Observer {
            // `true == it` treats null as off, so an unset flag disables the auto-update controls.
            if (true == it) {
                observeViewModel()
            } else {
                disableAutoUpdateControls()
            }
        })
    }



    override fun loadData() {
        // Header first, then account fields, buttons, slider and navigation links. Each setup only
        // attaches listeners or initial states, and none reads another's results.
        setupHeader()
        setupAccountView()
        setupTopButton()
        setupAutoUpdateView()
        setupMajorIndexEdit()
        setupWatchListButtons()
    }

    override fun setActive(isActive: Boolean) {
        super.setActive(isActive)
        // Becoming inactive cancels the view model's running job; becoming active starts nothing
        // here.
        if (!isActive) {
            viewModel.cancelJob()
        }
    }
    /**
     * パスワードのオン／オフアイコンの状態を更新する
     */
    private fun updatePasswordIcon(firstEditText: EditText) {
        // The eye icon is hidden while the field is empty. INVISIBLE keeps its layout space, so
        // the field does not shift when it reappears.
        if (firstEditText.text == null || firstEditText.text.length == 0) {
            binding.headerBinding.clearImage.visibility = View.INVISIBLE
        } else {
            binding.headerBinding.clearImage.visibility = View.VISIBLE
        }
    }
    private fun initCoroutineFlow() {
        // Flips notificationEnabled only when both remember-ID and remember-password are true.
        // Otherwise a click on firstSaveLayout neither changes nor saves the flag.
        if (viewModel.rememberIdEnabled.value == true) {
            if (viewModel.rememberPassword.value == true) {
                viewModel.notificationEnabled.value = !(viewModel.notificationEnabled.value ?:false)
                viewModel.saveNotificationEnabled()
            }
        }
    }
}
