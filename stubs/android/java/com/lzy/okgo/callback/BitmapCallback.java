// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: BitmapCallback() (the captcha image). The body is decoded with
// BitmapFactory; bytes that are no image make onError.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    public BitmapCallback() {
    }

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("the response has no body");
        }
        byte[] bytes = body.bytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("the response is no image (" + bytes.length + " bytes, "
                    + body.contentType() + ")");
        }
        return bitmap;
    }
}
