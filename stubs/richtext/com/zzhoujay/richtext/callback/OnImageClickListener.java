// Stand-in for RichText (com.zzhoujay.richtext.callback.OnImageClickListener): tap on an image of the rendered text.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
