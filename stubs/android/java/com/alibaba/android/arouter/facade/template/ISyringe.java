// Stand-in for ARouter's API, written from this app's calls: the tree's X$$ARouter$$Autowired classes
// implement it, and ARouter.inject(Object) runs them.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
