/*
 * Provides the tutorial's six drawable resource IDs as a mutable list in order from img01 to
 * img06. initialize does nothing.
 */
package jp.co.cyvatro.usstock.tutorial

import android.app.Application
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseViewModel2

class TutorialViewModel( application: Application) : BaseViewModel2(application) {

    override fun initialize() {}

    val tutorialImages = arrayListOf(
        R.drawable.tutorial_img01,
        R.drawable.tutorial_img02,
        R.drawable.tutorial_img03,
        R.drawable.tutorial_img04,
        R.drawable.tutorial_img05,
        R.drawable.tutorial_img06
    )


}
