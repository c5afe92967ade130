/*
 * Declares a seek bar's interaction flags and a helper that re-reports the bar's current progress
 * as a change made by the user.
 */
package jp.co.cyvatro.usstock.view

import android.os.Build
import android.widget.SeekBar

interface SeekBarUserState {

    val enable: Boolean

    var fromUser: Boolean

    object ProgressNudger {
        // Moves the progress one step away and back so that the change is reported with fromUser set.
        fun nudge(seekBar: SeekBarUserState) {
            // Only objects that are also SeekBars can be nudged; any other implementation is left
            // untouched.
            if (seekBar !is SeekBar) {
                return
            }

            val progress: Int = (seekBar as SeekBar).progress
            // A settable minimum exists only from API 26; below that the floor is 0.
            val minProgress: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) seekBar.min else 0
            // Steps down when above the minimum, otherwise up when below max; when min equals max
            // there is no step.
            if ((seekBar as SeekBar).progress > minProgress) {
                seekBar.progress = (seekBar as SeekBar).progress - 1
            } else if ((seekBar as SeekBar).progress < (seekBar as SeekBar).max) {
                seekBar.progress = (seekBar as SeekBar).progress + 1
            }
            // fromUser is true only around the restore, so progress 5 goes to 4 and then back to 5
            // flagged as a user change.
            seekBar.fromUser = true

            seekBar.progress = progress
            seekBar.fromUser = false
        }
    }
}
