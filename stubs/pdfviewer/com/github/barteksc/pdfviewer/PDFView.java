// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer 2.8.x; its pdfium engine does not load on the
// JVM): reads the document on a background thread and shows its pages one under another in a scrolling column, each
// drawn with android.graphics.pdf.PdfRenderer where that runs and else as a plain placeholder page, reporting the page
// count, page changes and errors (a document that is not a PDF) to the configured listeners.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
                    ByteArrayOutputStream document = new ByteArrayOutputStream();
                    try (InputStream in = mStream) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) document.write(buffer, 0, n);
                    }
                    String text = new String(document.toByteArray(), StandardCharsets.ISO_8859_1);
                    if (!text.startsWith("%PDF-")) throw new IOException("not a PDF document");
                    List<Bitmap> pages = render(document.toByteArray(), width);
                    int count = pages != null ? pages.size() : countPages(text);
                    main.post(() -> show(pages, count, width));
                } catch (Throwable t) {
                    main.post(() -> {
                        if (mOnErrorListener != null) mOnErrorListener.onError(t);
                    });
                }
            }, "PDFView").start();
        }

        /** The pages drawn by PdfRenderer, or null where it can't run (on the JVM it fails with a RuntimeException or a LinkageError). */
        private List<Bitmap> render(byte[] document, int width) throws IOException {
            File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
            try {
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(document);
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
            } catch (RuntimeException | LinkageError e) {
                return null;
            } finally {
                file.delete();
            }
        }

        /** The number of page objects in the document (each shown as a placeholder page). */
        private int countPages(String text) {
            Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
            int count = 0;
            while (page.find()) count++;
            return count;
        }

        private void show(List<Bitmap> pages, int count, int width) {
            int spacingPx = (int) (mSpacing * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                // This stub sets the color as the background of every page, drawn or not, while
                // the library uses it only for pages that cannot be rendered.
                image.setBackgroundColor(mInvalidPageColor);
                if (pages != null) image.setImageBitmap(pages.get(i));
                else image.setMinimumHeight(width * 297 / 210);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = spacingPx;
                mPages.addView(image, lp);
            }
            if (mOnLoadCompleteListener != null) mOnLoadCompleteListener.loadComplete(count);
            mScrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> pageChanged(count));
            pageChanged(count);
        }

        private void pageChanged(int count) {
            int page = 0;
            int y = mScrollView.getScrollY();
            for (int i = 1; i < mPages.getChildCount(); i++) {
                int top = mPages.getChildAt(i).getTop();
                if (top > 0 && top <= y) page = i;
            }
            // at the end of a laid-out column the last page is the one in view, though its top never reaches the screen's
            if (mPages.getChildCount() > 1 && mPages.getHeight() > 0 && !mScrollView.canScrollVertically(1)) page = mPages.getChildCount() - 1;
            if (count > 0 && page != mCurrentPage) {
                mCurrentPage = page;
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChanged(page, count);
            }
        }
    }
}
