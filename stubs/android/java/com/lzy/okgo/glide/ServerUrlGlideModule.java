// Stand-in part of the OkGo replacement (see com.lzy.okgo.OkGo): the okgo.server setting for the
// app's host-less image paths (" /captcha/image?deviceId=..."), which the app hands to Glide rather
// than to OkGo. With the setting, such a path is loaded from that server; without it Glide treats
// the path as it always does. Registered as a manifest GlideModule.
package com.lzy.okgo.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import java.io.InputStream;

public final class ServerUrlGlideModule implements GlideModule {
    private static String server() {
        String s = System.getProperty("okgo.server");
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                final ModelLoader<GlideUrl, InputStream> urls = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull String path, int width, int height, @NonNull Options options) {
                        return urls.buildLoadData(new GlideUrl(server() + path.trim()), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String path) {
                        return server() != null && path.startsWith(" /");
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
