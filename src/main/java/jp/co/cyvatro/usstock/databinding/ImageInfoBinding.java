/*
 * Abstract data-binding base for an image-and-info layout. Its constructor receives the image,
 * guideline, title and unit views but stores none of them, passing only the component, root and
 * field count to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;

public abstract class ImageInfoBinding extends ViewDataBinding {
  protected ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView helpIv, ImageView imageView, Guideline center, Guideline endGuideline,
      TextView titleTv, UnitLinearTextView unitTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
