// Stand-in part of the OkGo replacement (see com.lzy.okgo.OkGo): the okgo.server setting for the
// images the app hands to Glide rather than to OkGo: its host-less paths (" /captcha/image?deviceId=...")
// and its placeholder-host addresses (http://cdn.<name>.example/media/...). With the setting, such an
// image is loaded from that server, keeping path and query; without it Glide treats it as it always
// does. Registered as a manifest GlideModule.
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
                        String p = path.trim();
                        if (!p.startsWith("/")) {
                            android.net.Uri uri = android.net.Uri.parse(p);
                            p = uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
                        }
                        return urls.buildLoadData(new GlideUrl(server() + p), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String path) {
                        return server() != null && (path.startsWith(" /") || android.net.Uri.parse(path).getHost() != null
                                && android.net.Uri.parse(path).getHost().endsWith(".example"));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
