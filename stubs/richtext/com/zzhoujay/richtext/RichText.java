// Stand-in for RichText (com.zzhoujay.richtext.RichText): renders HTML into a TextView, loading its images from their
// URLs on a background thread (cached in memory and in the cache dir) and re-rendering as they arrive.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {
    private static File cacheDir;
    private static final Map<String, Bitmap> images = new HashMap<>();
    private static final Map<Object, List<RichText>> bound = new HashMap<>();
    private static ExecutorService executor;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String html;
    private final Set<String> requested = new HashSet<>();
    private OnImageClickListener imageClickListener;
    private TextView textView;
    private boolean cleared;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    /** Stops the pending image work of every RichText rendered into a view of this context. */
    public static void clear(Object tag) {
        List<RichText> list = bound.remove(tag);
        if (list != null) for (RichText rt : list) rt.cleared = true;
    }

    /** Drops the images held in memory and stops the loader. */
    public static void recycle() {
        synchronized (images) {
            images.clear();
        }
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText into(TextView tv) {
        textView = tv;
        List<RichText> list = bound.get(tv.getContext());
        if (list == null) bound.put(tv.getContext(), list = new ArrayList<>());
        list.add(this);
        render();
        return this;
    }

    private void render() {
        Spanned spanned = Html.fromHtml(html, this::drawable, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> urls = new ArrayList<>();
        for (ImageSpan span : spans) urls.add(span.getSource());
        if (imageClickListener != null) {
            for (int i = 0; i < spans.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        imageClickListener.imageClicked(urls, position);
                    }
                }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /**
     * Until its bitmap arrives, and for good if the download fails, an image shows as a 1×1
     * transparent drawable, and a loaded one is only shrunk to the view's inner width; the
     * RichText library draws placeholder and error images and sizes them by its own settings.
     */
    private Drawable drawable(String url) {
        Bitmap b;
        synchronized (images) {
            b = images.get(url);
        }
        if (b == null) {
            if (requested.add(url)) load(url);
            Drawable empty = new ColorDrawable(Color.TRANSPARENT);
            empty.setBounds(0, 0, 1, 1);
            return empty;
        }
        int w = b.getWidth(), h = b.getHeight();
        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (max > 0 && w > max) {
            h = h * max / w;
            w = max;
        }
        Drawable d = new BitmapDrawable(textView.getResources(), b);
        d.setBounds(0, 0, w, h);
        return d;
    }

    private void load(String url) {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
        executor.execute(() -> {
            Bitmap b = fetch(url);
            if (b != null) main.post(() -> {
                synchronized (images) {
                    images.put(url, b);
                }
                if (!cleared) render();
            });
        });
    }

    private static Bitmap fetch(String url) {
        File file = cacheDir == null ? null : new File(cacheDir, Integer.toHexString(url.hashCode()));
        try {
            if (file != null && file.exists()) return BitmapFactory.decodeFile(file.getPath());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = new URL(url).openStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            byte[] data = out.toByteArray();
            if (file != null) try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(data);
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
