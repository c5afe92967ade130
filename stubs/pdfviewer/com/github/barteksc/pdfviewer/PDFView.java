// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer 2.8.x; its pdfium engine does not load on the
// JVM): renders the document's pages with android.graphics.pdf.PdfRenderer on a background thread and shows them
// one under another in a scrolling column, reporting load, page changes and errors to the configured listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private final ScrollView mScrollView;
    private final LinearLayout mPages;
    private int mCurrentPage = -1;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        mScrollView = new ScrollView(context);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mPages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream mStream;
        private OnErrorListener mOnErrorListener;
        private OnPageChangeListener mOnPageChangeListener;
        private OnLoadCompleteListener mOnLoadCompleteListener;
        private int mInvalidPageColor = Color.WHITE;
        private int mSpacing;

        private Configurator(InputStream stream) {
            mStream = stream;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            mOnPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator invalidPageColor(int invalidPageColor) {
            mInvalidPageColor = invalidPageColor;
            return this;
        }

        public Configurator spacing(int spacing) {
            mSpacing = spacing;
            return this;
        }

        public void load() {
            mPages.removeAllViews();
            mCurrentPage = -1;
            Handler main = new Handler(Looper.getMainLooper());
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(() -> {
                try {
                    List<Bitmap> pages = render(width);
                    main.post(() -> show(pages));
                } catch (Throwable t) {
                    main.post(() -> {
                        if (mOnErrorListener != null) mOnErrorListener.onError(t);
                    });
                }
            }, "PDFView").start();
        }

        private List<Bitmap> render(int width) throws Exception {
            File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try {
                try (InputStream in = mStream; OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                List<Bitmap> pages = new ArrayList<>();
                try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pages.add(bitmap);
                        }
                    }
                }
                return pages;
            } finally {
                file.delete();
            }
        }

        private void show(List<Bitmap> pages) {
            int spacingPx = (int) (mSpacing * getResources().getDisplayMetrics().density);
            for (Bitmap bitmap : pages) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setBackgroundColor(mInvalidPageColor);
                image.setImageBitmap(bitmap);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = spacingPx;
                mPages.addView(image, lp);
            }
            int count = pages.size();
            if (mOnLoadCompleteListener != null) mOnLoadCompleteListener.loadComplete(count);
            mScrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> pageChanged(count));
            pageChanged(count);
        }

        private void pageChanged(int count) {
            int page = 0;
            int y = mScrollView.getScrollY();
            for (int i = 0; i < mPages.getChildCount(); i++) {
                if (mPages.getChildAt(i).getTop() <= y) page = i;
            }
            if (count > 0 && page != mCurrentPage) {
                mCurrentPage = page;
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChanged(page, count);
            }
        }
    }
}
