/*
 * Abstract data-binding holder for a tutorial screen: it exposes a baseline View, a SmartButton, a
 * SmartTextView and a TutorialPagerLayout as final fields, with no layout variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TutorialBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed only as View, so callers get no subclass API through this field.
   */
  @NonNull
  public final android.view.View baselineView;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton completeBtn;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView skipTv;
  @NonNull
  public final jp.co.cyvatro.usstock.modules.tutorial.viewpager.TutorialPagerLayout tutorialPager;
  protected TutorialBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.view.View baselineView,
      final android.widget.LinearLayout btnLl,
      final jp.co.cyvatro.usstock.view.smart.SmartButton completeBtn,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView skipTv,
      final jp.co.cyvatro.usstock.modules.tutorial.viewpager.TutorialPagerLayout tutorialPager) {
    // Views are stored as passed; the @NonNull annotations are a contract for readers of these
    // fields, not a runtime check.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineView = baselineView;
    this.completeBtn = completeBtn;
    this.skipTv = skipTv;
    this.tutorialPager = tutorialPager;
  }
}
