// Stand-in for Compressor (me.shouheng.compress): holds the source image and quality for a strategy.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.strategy.compress.Compressor;

public class Compress {
    private final Context context;
    private final File file;
    private int quality = 75;

    private Compress(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public <T extends Compressor> T strategy(T strategy) {
        strategy.setSource(context, file, quality);
        return strategy;
    }
}
