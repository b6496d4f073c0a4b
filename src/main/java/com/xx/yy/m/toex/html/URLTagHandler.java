/*
 * Adds a tap action to image spans while Html parses markup. At the closing html tag, each image
 * whose source is a web URL gets a clickable span over the same range, and a tap opens that URL
 * with ACTION_VIEW through the stored context.
 */
package com.xx.yy.m.toex.html;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.view.View;

import org.xml.sax.XMLReader;

/**
 * When the html is closed, makes every web image clickable: a tap opens the image.
 */
public class URLTagHandler implements Html.TagHandler {
    private final Context context;

    public URLTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the closing html tag acts, because by then the whole body has already been turned
        // into spans.
        if (opening || !"html".equalsIgnoreCase(tag)) {
            return;
        }
        for (ImageSpan span : output.getSpans(0, output.length(), ImageSpan.class)) {
            String source = span.getSource();
            if (source == null || !Patterns.WEB_URL.matcher(source).matches()) {
                continue;
            }
            // Exclusive-exclusive keeps the clickable range from growing when text is inserted at
            // its edges.
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(source)));
                }
            }, output.getSpanStart(span), output.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
