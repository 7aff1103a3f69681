// Stand-in for ARouter's API, written from this app's calls: the base of the app's services
// (IUserService, IDicService); the router creates each once and calls init(Context) on it.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
