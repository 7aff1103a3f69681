// Stand-in for ARouter's API, written from this app's calls: @Route(path = ..., name = ...) on activities,
// fragments and IProvider services. Kept at run time so the stand-in router can read it from the classes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /** The route path, e.g. "/user/LoginActivity". */
    String path();

    /** A readable name of the route. */
    String name() default "";
}
