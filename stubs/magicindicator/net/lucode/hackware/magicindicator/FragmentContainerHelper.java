// Stand-in for net.lucode.hackware.magicindicator.FragmentContainerHelper (MagicIndicator): drives the attached
// indicators when there is no pager (tabs over fragments): a selection is played to them as a settle, select,
// scroll, idle sequence, animated when smooth.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        // When a smooth move is cut short, the new animation here starts from the last selected
        // index rather than from the point the running one had reached, as the library does; the
        // non-smooth path here also reports SCROLL_STATE_SETTLING first, which the library does
        // not.
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        if (!smooth) {
            dispatchPageScrolled(selectedIndex, 0f, 0);
            dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
            return;
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.setDuration(150);
        mScrollAnimator.addUpdateListener(animation -> {
            float positionOffsetSum = (float) animation.getAnimatedValue();
            int position = (int) positionOffsetSum;
            dispatchPageScrolled(position, Math.abs(positionOffsetSum - position), 0);
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                mScrollAnimator = null;
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int pageIndex) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageSelected(pageIndex);
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrollStateChanged(state);
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
