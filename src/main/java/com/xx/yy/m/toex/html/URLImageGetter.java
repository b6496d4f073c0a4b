/*
 * Supplies drawables for the images in HTML text shown in one TextView. For each image source,
 * getDrawable returns a URLDrawable at once: inline base64 data is decoded on the spot, while web
 * URLs load through ImageLoad and fill their drawable later in onBitmapLoaded, which re-sets the
 * text and stores it on the HTML item. Every target goes into a list that is also the view's tag.
 */
package com.xx.yy.m.toex.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xx.yy.m.toex.bean.ExmItemParent;
import com.xx.yy.m.toex.bean.HtmlParent;
import com.xx.yy.m.toex.html.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class URLImageGetter<T extends HtmlParent.HtmlItem> implements Html.ImageGetter, Target {
    ExmItemParent.Item item;
    URLDrawable urlDrawable;
    ExmItemParent exmItemParent;
    private boolean istj;
    TextView tv_image;
    Context context;
    /**
     * Set as the TextView's tag, so the targets stay reachable through the view while loads are
     * pending.
     */
    private List<Target> targets = new ArrayList<>();
    private Handler handler;

    public URLImageGetter(TextView tv_image, Context context, T pa, Handler handler) {
        this.tv_image = tv_image;
        this.context = context;
        tv_image.setTag(targets);
        this.itemP = pa;
        this.handler = handler;
    }

    @Override
    public Drawable getDrawable(String s) {
        // A new drawable is created for every image in the same text, so each image keeps its own
        // instance.
        urlDrawable = new URLDrawable();
        // The getter itself is added once per image, so the list can hold it several times.
        targets.add(this);
        if (!TextUtils.isEmpty(s)) {
            // Strings matching the web URL pattern take the network branch; any other string is
            // used only if it contains base64 data, and otherwise yields an empty drawable.
            boolean isNetUrl = Patterns.WEB_URL.matcher(s).matches();
            if (!isNetUrl) {
                Log.e("getDrawable", s);
                if (s.contains("base64,")) {
                    byte[] decode;
                    try {
                        // Takes the part after the first comma; a missing part or invalid base64
                        // returns the still empty drawable.
                        String base64 = s.split(",")[1];
                        decode = Base64.decode(base64, Base64.DEFAULT);
                    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                        return urlDrawable;
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // Bytes that do not decode to an image also leave the drawable empty.
                    if (bitmap == null) {
                        return urlDrawable;
                    }

                    Drawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                    urlDrawable.setDrawable(drawable);
                    // Bounds equal the bitmap's pixel size, for example a 40 by 20 bitmap gives
                    // bounds 0, 0, 40, 20.
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    tv_image.invalidate();
                    ImageSpan span = new ImageSpan(urlDrawable);
                    // Re-sets the view's current text with one image span over its whole length;
                    // with empty text the span covers zero characters.
                    SpannableString spanChars = new SpannableString(tv_image.getText());
                    CharSequence charSequence = tv_image.getText();
                    spanChars.setSpan(span, 0, charSequence != null ?
                            charSequence.length() : 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_image.setText(spanChars);
                }
            } else {
                // Network images load asynchronously. Until onBitmapLoaded runs, the returned
                // drawable has no content. Each image loads through its own target, which hands
                // its bitmap to its own drawable.
                final URLDrawable imageDrawable = urlDrawable;
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        urlDrawable = imageDrawable;
                        URLImageGetter.this.onBitmapLoaded(bitmap, loadedFrom);
                    }

                    // On failure the drawable simply stays empty.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                targets.add(target);
                ImageLoad.loadPlaceholder(context, s, target);
            }
        }
        return urlDrawable;
    }

    /**
     * Item that receives the rendered text each time a network image arrives.
     */
    private HtmlParent.HtmlItem itemP;

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Fills whichever drawable urlDrawable points to at this moment.
        urlDrawable.setDrawable(drawable);
        urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        tv_image.invalidate();
        // Setting the same text again makes the view measure its spans again with the new bounds.
        tv_image.setText(tv_image.getText());
        if (itemP != null) {
            // Casts the view's text to Spanned; the stored text includes the images loaded so far.
            itemP.setSpContent((Spanned) tv_image.getText());
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
