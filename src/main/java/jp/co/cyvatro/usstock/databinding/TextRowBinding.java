/*
 * Abstract data-binding holder for a single text row: a LinearLayout container and a
 * SmartTextView, with a LicenseItem variable for the layout to read.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout licenseItem;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView text;
  /**
   * Null after construction, since the constructor leaves it unset.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.license.model.LicenseItem mViewModel;
  protected TextRowBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.LinearLayout licenseItem,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseItem = licenseItem;
    this.text = text;
  }
}
