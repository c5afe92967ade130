/*
 * Minimal ViewDataBinding subclass that keeps no views and only forwards its three constructor
 * arguments to the base class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
