// Stand-in for Compressor (me.shouheng.compress): re-encodes the image as JPEG at the quality into the cache dir.
package me.shouheng.compress.strategy.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {
    private Context context;
    private File source;
    private int quality;

    public void setSource(Context context, File source, int quality) {
        this.context = context;
        this.source = source;
        this.quality = quality;
    }

    /** The compressed copy, or the source itself when it cannot be decoded or written. */
    public File get() {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            return source;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out;
        } catch (IOException e) {
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
