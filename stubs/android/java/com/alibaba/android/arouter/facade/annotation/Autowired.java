// Stand-in for ARouter's API, written from this app's calls: @Autowired(name = ...) on fields that the
// tree's X$$ARouter$$Autowired classes fill in.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    /** The extra key, or the route path of a service. */
    String name() default "";
}
