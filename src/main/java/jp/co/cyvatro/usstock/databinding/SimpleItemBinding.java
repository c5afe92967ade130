/*
 * Abstract data-binding class for a layout with no view fields; its only state is a bindable
 * DistributionHistoryBean, visible to subclasses.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;

public abstract class SimpleItemBinding extends ViewDataBinding {

  @Bindable
  protected DistributionHistoryBean mViewModel;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
