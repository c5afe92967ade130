/*
 * Abstract data-binding base for the login form layout. The constructor takes the logo, login and
 * register buttons, password field and text views but keeps none as fields. Only the binding
 * component, root view and field count are passed upward.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartEditText;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class LoginFormBinding extends ViewDataBinding {
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImageView, SmartTextView loginButtonTv, SmartTextView tradeTypeTv,
      SmartButton loginButton, RelativeLayout loginBoxLayout, SmartButton loginForgetTv,
      SmartEditText passwordEditText, SmartButton loginRegisterTv, SmartTextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
