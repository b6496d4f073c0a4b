/*
 * Turns an HTML string into styled text for a TextView, keeping one item per distinct string in
 * the parent's item list so the image getter can store the rendered result on that item.
 */
package com.xx.yy.m.toex.html;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.xx.yy.m.toex.bean.HtmlParent;

import java.util.List;

public class HtmlUtils {

    public static <T extends HtmlParent> Spanned getHtml(Context tv,
                                                         final TextView tv_image,
                                                         final T pa,
                                                         final Handler handler,
                                                         String content) {
        if (TextUtils.isEmpty(content)) return null;
        List<HtmlParent.HtmlItem> h = pa.getHtmlItems();

        HtmlParent.HtmlItem it = null;
        // There is no break, so if several items hold the same content the last one is used.
        for (HtmlParent.HtmlItem item : h) {
            if (item.getContent().equals(content)) {
                it = item;
            }
        }
        // An unseen string is appended to the parent's list, so later calls with the same content
        // find this item.
        if (it == null) {
            it = new HtmlParent.HtmlItem();
            it.setContent(content);
            h.add(it);
        }
        HtmlParent.HtmlItem item = it;
        content = item.getContent();
        if (TextUtils.isEmpty(content)) return null;
        // Any occurrence of the letters img, even in plain text, turns on link movement so
        // clickable spans in the view respond to touch.
        if (content.contains("img")) {
            tv_image.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return Html.fromHtml(content, new URLImageGetter(tv_image, tv, it, handler), new URLTagHandler(tv));
    }
}
