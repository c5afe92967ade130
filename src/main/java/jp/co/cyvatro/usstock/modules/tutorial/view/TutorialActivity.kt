/*
 * Pages through tutorial images and then hands off to MainActivity. Launcher.start keeps the
 * caller's extras in a companion field rather than in the Intent. The skip and complete buttons
 * both clear the tutorial flag, forward those extras to MainActivity and finish; finish then drops
 * the extras. The current page decides whether skip or complete is visible, and the back key opens
 * an exit dialog instead of closing.
 */
package jp.co.cyvatro.usstock.modules.tutorial.view

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.TutorialBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.tutorial.TutorialViewModel
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.tutorial.viewpager.BannerItemView
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class TutorialActivity : BaseAnimatedActivity<TutorialBinding, TutorialViewModel>(TransitionType.NOANIM) {

    companion object Launcher {
        /**
         * Static, so it is shared by every TutorialActivity instance until finish sets it back to
         * null.
         */
        private var extras: HashMap<Int, Any>? = null

        fun start(context: Context, extras0: HashMap<Int, Any>?) {
            context.startActivity(Intent(context, TutorialActivity::class.java))
            // Assigned after startActivity; the activity reads it only from the button handlers,
            // well after this call returns.
            extras = extras0
        }
    }

    override fun getViewModelClass(): Class<TutorialViewModel> {
        return TutorialViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tutorial;
    }

    // Generated BR value of the binding variable
    override fun getBindingVariableId(): Int {
        return 128
    }

    override fun initView() {
        binding.tutorialPager.setPages(viewModel.tutorialImages, BannerItemView::class.java)
        // With a single image the first page is also the last, so complete shows at once. Any
        // other count, including zero, starts with skip.
        when (viewModel.tutorialImages.size) {
            1 -> {
                binding.skipTv.visibility = View.GONE
                binding.baselineView.visibility = View.VISIBLE
                binding.completeBtn.visibility = View.VISIBLE
            }
            else -> {
                binding.skipTv.visibility = View.VISIBLE
                binding.baselineView.visibility = View.GONE
                binding.completeBtn.visibility = View.GONE
            }
        }

        // The index is compared with size - 1. With 3 images, page 2 shows complete and pages 0
        // and 1 show skip; baselineView is not changed here.
        binding.tutorialPager.pageChangeListenerCallBack = { i ->
            if (i == viewModel.tutorialImages.size - 1) {
                binding.skipTv.visibility = View.GONE
                binding.completeBtn.visibility = View.VISIBLE
            } else {
                binding.skipTv.visibility = View.VISIBLE
                binding.completeBtn.visibility = View.GONE
            }
        }
        binding.skipTv.setOnClickListener(DebouncedClickListener {
            // The flag is cleared before MainActivity starts; the extras given to Launcher.start
            // are forwarded as its map.
            AppSettings.isTutorialGuider = false
            MainActivity.start(this, map = extras)
            finish()
        })
        // Runs the same steps as skip, so finishing and skipping leave the same state.
        binding.completeBtn.setOnClickListener(DebouncedClickListener {
            AppSettings.isTutorialGuider = false
            MainActivity.start(this, map = extras)
            finish()
        })
    }

    override fun finish() {
        // Drops the stored extras as the tutorial closes, whichever path closes it.
        extras = null
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes back, so the default close is suppressed and the exit dialog
            // shows instead.
            KeyEvent.KEYCODE_BACK -> {
                DialogHelper.showExitConfirmDialog(this)
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }

    }

    override fun initData() {

    }

}
