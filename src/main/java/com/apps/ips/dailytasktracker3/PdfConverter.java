package com.apps.ips.dailytasktracker3;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes what a WebView shows as a PDF file, page by page down its content, with the framework's
 * PdfDocument.
 */
public class PdfConverter {

    public interface Callback {
        void onSuccess(String filePath);

        void onFailure();
    }

    /**
     * The file is folder + name. Pages are as wide as the view (an A4 width, 842 points landscape or
     * 595 portrait, before it is laid out), landscape or portrait in A4's shape, and follow each
     * other down the page's content.
     */
    public static void convert(Context context, WebView webView, File folder, String name, boolean landscape, Callback callback) {
        File file = new File(folder, name);
        int pageWidth = webView.getWidth() > 0 ? webView.getWidth() : landscape ? 842 : 595;
        int pageHeight = (int) (landscape ? pageWidth / 1.414 : pageWidth * 1.414);
        int contentHeight = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * context.getResources().getDisplayMetrics().density));

        PdfDocument document = new PdfDocument();
        try (OutputStream out = new FileOutputStream(file)) {
            for (int top = 0, number = 1; top == 0 || top < contentHeight; top += pageHeight, number++) {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, number).create());
                page.getCanvas().translate(0, -top);
                webView.draw(page.getCanvas());
                document.finishPage(page);
            }
            document.writeTo(out);
        } catch (Exception e) {
            document.close();
            callback.onFailure();
            return;
        }
        document.close();
        callback.onSuccess(file.getPath());
    }
}
