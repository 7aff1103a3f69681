// Stand-in for ARouter's API, written from this app's calls: the tree's X$$ARouter$$Autowired classes
// look it up with ARouter.getInstance().navigation(SerializationService.class) and only store the result
// (null unless the app registers an implementation); they call no method on it.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
