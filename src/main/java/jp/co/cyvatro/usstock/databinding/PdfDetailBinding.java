/*
 * Abstract data-binding class for a document screen that pairs a header, title and content texts
 * with a PDFView from the com.github.barteksc viewer library, bound to a DocumentViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.history.viewmodel.DocumentViewModel;

public abstract class PdfDetailBinding extends ViewDataBinding {

  @NonNull
  public final SmartTextView mContentText;

  @NonNull
  public final PDFView mPdfView;

  @NonNull
  public final SmartTextView mTitleText;

  @NonNull
  public final BaseHeader mHeader;

  @Bindable
  protected DocumentViewModel mViewModel;

  /**
   * Each stored view goes to the field of its own name; the call to the ViewDataBinding
   * constructor comes first, as Java requires before any field assignment.
   */
  protected PdfDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTextView mContentText, BaseHeader mHeader, ConstraintLayout mLayout,
      SmartTextView mTitleText, PDFView mPdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContentText = mContentText;
    this.mTitleText = mTitleText;
    this.mHeader = mHeader;
    this.mPdfView = mPdfView;
  }

}
