/*
 * Image loader handed to the Album library; an AlbumFile is loaded by its path through the String
 * overload.
 */
package com.xx.yy;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class GlideImageLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Images are decoded at 200 by 200 pixels and never cached in memory or on disk, so each
        // call reads the source again.
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                .override(200, 200)
                .into(imageView);

    }


}
