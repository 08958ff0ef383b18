package com.apps.ips.dailytasktracker3;

import android.appwidget.AppWidgetManager;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.webkit.WebView;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's parts that Robolectric lacks: the manifest's back-callback flag (for every run, through
 * robolectric.properties), for the PDF export PdfDocument's natives and the report's WebView, and
 * for the widgets the launcher's partial update.
 */
final class HostShadows {

    private HostShadows() {
    }

    /** android:enableOnBackInvokedCallback, which the host's package parser leaves unread, read from the package's manifest. */
    @Implements(ApplicationInfo.class)
    public static class BackCallback {

        @RealObject
        private ApplicationInfo info;

        @Implementation
        protected boolean isOnBackInvokedCallbackEnabled() throws Exception {
            if (info.sourceDir == null) return false;
            AssetManager assets = new AssetManager();
            XmlResourceParser manifest = assets.openXmlResourceParser(assets.addAssetPath(info.sourceDir), "AndroidManifest.xml");
            while (manifest.next() != XmlResourceParser.END_DOCUMENT) {
                if ("application".equals(manifest.getName())) {
                    return manifest.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enableOnBackInvokedCallback", false);
                }
            }
            return false;
        }
    }

    /** PdfDocument's natives: pages of the asked sizes, written as a PDF of blank pages (Robolectric draws nothing). */
    @Implements(PdfDocument.class)
    public static class Pdf {

        private static final List<int[]> pages = new ArrayList<>();

        @Implementation
        protected long nativeCreateDocument() {
            pages.clear();
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            pages.add(new int[]{width, height});
            // a canvas of its own, freed once, by the page's Canvas
            return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ReflectionHelpers.ClassParameter.from(long.class, 0L));
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) kids.append(i + 3).append(" 0 R ");
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            for (int[] page : pages) objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page[0] + " " + page[1] + "] >>");
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /** The WebView that last loaded a page, so that a test can finish its load as the host would. */
    @Implements(WebView.class)
    public static class Web extends ShadowWebView {

        static WebView last;

        @RealObject
        private WebView view;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            last = view;
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** A partial widget update as the launcher makes it: its actions applied over each widget's view. */
    @Implements(AppWidgetManager.class)
    public static class Widgets extends ShadowAppWidgetManager {

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }
}
