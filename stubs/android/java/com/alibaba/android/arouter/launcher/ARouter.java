// Stand-in for ARouter's API, written from this app's calls: ARouter.init(Application),
// ARouter.getInstance(), inject(Object), build(String) -> Postcard, navigation(Class). The routes come
// from the @Route annotations of the app's own classes, found at init by reading the .class files where
// the application's classes live (the published library scans dex files, which don't exist under
// Robolectric). inject(Object) runs the tree's "<class>$$ARouter$$Autowired" ISyringe classes. Every
// navigation is logged as Log.i("ARouter", "navigation " + path).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String SYRINGE_SUFFIX = "$$ARouter$$Autowired";
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);
    private static final Object NO_SYRINGE = new Object();

    private static final ARouter INSTANCE = new ARouter();
    private static volatile Application application;

    /** path -> annotated class; filled once per class loader. */
    private volatile Map<String, Class<?>> routes = Collections.emptyMap();
    private volatile ClassLoader routesLoader;
    /** provider class -> its single, init()ed instance. */
    private final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();
    /** target class -> its ISyringe, or NO_SYRINGE. */
    private final Map<Class<?>, Object> syringes = new ConcurrentHashMap<>();
    /** live activities, oldest first; the last one not finishing is the top. */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ARouter() {
    }

    /**
     * A repeated init is not ignored here, unlike the library, where calls after the first do
     * nothing: each call drops the created providers and tracked activities and moves the
     * lifecycle tracker to the new application.
     */
    public static void init(Application app) {
        if (app == null) {
            throw new IllegalArgumentException("ARouter.init: application is null");
        }
        INSTANCE.start(app);
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Runs the "<class of thiz>$$ARouter$$Autowired" injector on thiz; does nothing if there is none. */
    public void inject(Object thiz) {
        if (thiz == null) {
            return;
        }
        Class<?> type = thiz.getClass();
        Object syringe = syringes.get(type);
        if (syringe == null) {
            syringe = NO_SYRINGE;
            try {
                Class<?> c = Class.forName(type.getName() + SYRINGE_SUFFIX, true, type.getClassLoader());
                java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                syringe = ctor.newInstance();
            } catch (ClassNotFoundException e) {
                // no injector for this class
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot create the injector of " + type.getName(), e);
            }
            syringes.put(type, syringe);
        }
        if (syringe instanceof ISyringe) {
            ((ISyringe) syringe).inject(thiz);
        }
    }

    /**
     * Any path is accepted here, including null or empty, unlike the library, whose build throws
     * for an empty path; such a path only fails later, in navigation, as an unknown route.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The single instance of the IProvider route whose class is, or implements, the given type. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        if (service == null) {
            return null;
        }
        for (Map.Entry<String, Class<?>> e : routes.entrySet()) {
            Class<?> c = e.getValue();
            if (IProvider.class.isAssignableFrom(c) && service.isAssignableFrom(c)) {
                Log.i(TAG, "navigation " + e.getKey());
                return (T) provider(c);
            }
        }
        Log.i(TAG, "navigation " + service.getName());
        Log.w(TAG, "no route provides " + service.getName());
        return null;
    }

    /**
     * Carries out a Postcard (called by Postcard.navigation): starts an activity route (for a result
     * when requestCode >= 0 and the context is an Activity) and returns null, returns a new fragment with
     * the extras as arguments, or returns the provider's single instance. Unknown path: logs, returns null.
     */
    @SuppressWarnings("deprecation")
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        String path = postcard.getPath();
        Log.i(TAG, "navigation " + path);
        Class<?> target = path == null ? null : routes.get(path);
        if (target == null) {
            Log.w(TAG, "there is no route for path [" + path + "] with " + postcard.getExtras()
                    + (application == null ? " (ARouter.init was not called)" : ""));
            // An unknown path is only logged here; no lost-route callback or degrade service is
            // tried, as the library does.
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            startActivity(context, target, postcard.getExtras(), requestCode);
            return null;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)) {
            androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) newInstance(target);
            if (f != null) {
                f.setArguments(new Bundle(postcard.getExtras()));
            }
            return f;
        }
        if (android.app.Fragment.class.isAssignableFrom(target)) {
            android.app.Fragment f = (android.app.Fragment) newInstance(target);
            if (f != null) {
                f.setArguments(new Bundle(postcard.getExtras()));
            }
            return f;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return provider(target);
        }
        Log.w(TAG, "route " + path + " names " + target.getName()
                + ", which is no activity, fragment or provider");
        return null;
    }

    // ---------------------------------------------------------------------------------------------

    private void start(Application app) {
        synchronized (this) {
            Application old = application;
            if (old != null && old != app) {
                old.unregisterActivityLifecycleCallbacks(tracker);
            }
            application = app;
            providers.clear();
            synchronized (activities) {
                activities.clear();
            }
            if (old != app) {
                app.registerActivityLifecycleCallbacks(tracker);
            }
            ClassLoader loader = app.getClass().getClassLoader();
            if (routesLoader != loader || routes.isEmpty()) {
                long t0 = System.currentTimeMillis();
                routes = Collections.unmodifiableMap(scan(app, loader));
                routesLoader = loader;
                Log.i(TAG, "init: " + routes.size() + " routes in "
                        + (System.currentTimeMillis() - t0) + " ms");
            }
        }
    }

    private Object provider(Class<?> type) {
        Object p = providers.get(type);
        if (p != null) {
            return p;
        }
        synchronized (providers) {
            p = providers.get(type);
            if (p == null) {
                p = newInstance(type);
                if (p == null) {
                    return null;
                }
                Application app = application;
                ((IProvider) p).init(app);
                providers.put(type, p);
            }
            return p;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + type.getName(), e);
            return null;
        }
    }

    private void startActivity(Context context, Class<?> target, Bundle extras, int requestCode) {
        // A null context falls back to the tracked top activity before the application, unlike the
        // library, which uses the application, so an activity started this way usually gets no
        // FLAG_ACTIVITY_NEW_TASK.
        Context ctx = context != null ? context : topActivity();
        if (ctx == null) {
            ctx = application;
        }
        if (ctx == null) {
            Log.e(TAG, "cannot start " + target.getName() + ": no context (ARouter.init was not called)");
            return;
        }
        final Context from = ctx;
        final Intent intent = new Intent(from, target);
        intent.putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable go = new Runnable() {
            @Override
            public void run() {
                if (requestCode >= 0 && from instanceof Activity) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            go.run();
        } else {
            new Handler(Looper.getMainLooper()).post(go);
        }
    }

    private Activity topActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a != null && !a.isFinishing()) {
                    return a;
                }
            }
        }
        return null;
    }

    private void track(Activity activity, boolean add) {
        synchronized (activities) {
            for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null || a == activity) {
                    it.remove();
                }
            }
            if (add) {
                activities.add(new WeakReference<>(activity));
            }
        }
    }

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            track(activity, true);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            track(activity, true);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            track(activity, false);
        }
    };

    // --- route discovery -------------------------------------------------------------------------

    /** Finds the @Route classes in the class-path places that hold the application's classes. */
    private static Map<String, Class<?>> scan(Application app, ClassLoader loader) {
        Set<File> roots = new LinkedHashSet<>();
        addRoot(roots, loader, app.getClass().getName().replace('.', '/') + ".class");
        String pkg = null;
        try {
            pkg = app.getPackageName();
        } catch (RuntimeException ignored) {
            // no package name known
        }
        if (pkg != null && !pkg.isEmpty()) {
            addRoots(roots, loader, pkg.replace('.', '/'));
        }
        // never the framework's jar (an Application that is android.app.Application itself)
        URL framework = loader.getResource("android/app/Activity.class");
        if (framework != null) {
            roots.remove(rootOf(framework, "android/app/Activity.class"));
        }
        if (roots.isEmpty()) {
            // last resort: every directory on the class path
            addRoots(roots, loader, "");
        }

        Map<String, Class<?>> found = new LinkedHashMap<>();
        for (File root : roots) {
            try {
                if (root.isDirectory()) {
                    scanDirectory(root.toPath(), loader, found);
                } else if (root.isFile()) {
                    scanJar(root, loader, found);
                }
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + root, e);
            }
        }
        return found;
    }

    private static void addRoots(Set<File> roots, ClassLoader loader, String resource) {
        try {
            Enumeration<URL> urls = loader.getResources(resource);
            while (urls.hasMoreElements()) {
                File f = rootOf(urls.nextElement(), resource);
                // only directories here: the jars of the libraries hold no app routes
                if (f != null && f.isDirectory()) {
                    roots.add(f);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot list " + resource, e);
        }
    }

    private static void addRoot(Set<File> roots, ClassLoader loader, String resource) {
        URL url = loader.getResource(resource);
        File f = url == null ? null : rootOf(url, resource);
        if (f != null) {
            roots.add(f);
        }
    }

    /** The directory or jar a resource URL was found in. */
    private static File rootOf(URL url, String resource) {
        try {
            String protocol = url.getProtocol();
            if ("file".equals(protocol)) {
                File f = new File(new URI(url.toString().replace(" ", "%20")));
                String path = f.getPath();
                String rel = resource.replace('/', File.separatorChar);
                if (rel.isEmpty()) {
                    return f;
                }
                if (path.endsWith(rel)) {
                    return new File(path.substring(0, path.length() - rel.length()));
                }
                return null;
            }
            if ("jar".equals(protocol)) {
                String s = url.getPath(); // file:/x/y.jar!/res
                int bang = s.indexOf("!/");
                if (bang > 0 && s.startsWith("file:")) {
                    return new File(URLDecoder.decode(s.substring(5, bang), "UTF-8"));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot place " + url, e);
        }
        return null;
    }

    private static void scanDirectory(Path root, ClassLoader loader, Map<String, Class<?>> found)
            throws IOException {
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(root)) {
            s.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
        }
        for (Path p : files) {
            byte[] bytes = Files.readAllBytes(p);
            if (contains(bytes, ROUTE_DESCRIPTOR)) {
                String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                register(rel, loader, found);
            }
        }
    }

    private static void scanJar(File jar, ClassLoader loader, Map<String, Class<?>> found) throws IOException {
        try (ZipFile zip = new ZipFile(jar)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e.isDirectory() || !e.getName().endsWith(".class")) {
                    continue;
                }
                byte[] bytes;
                try (InputStream in = zip.getInputStream(e)) {
                    bytes = readAll(in);
                }
                if (contains(bytes, ROUTE_DESCRIPTOR)) {
                    register(e.getName(), loader, found);
                }
            }
        }
    }

    private static void register(String classFile, ClassLoader loader, Map<String, Class<?>> found) {
        String name = classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
        if (name.endsWith("module-info") || name.endsWith("package-info")) {
            return;
        }
        Class<?> c;
        try {
            c = Class.forName(name, false, loader);
        } catch (Throwable t) {
            Log.w(TAG, "cannot load " + name + ": " + t);
            return;
        }
        Route route = c.getAnnotation(Route.class);
        if (route == null) {
            return;
        }
        Class<?> before = found.get(route.path());
        if (before != null && before != c) {
            Log.w(TAG, "route " + route.path() + " is on both " + before.getName() + " and " + c.getName()
                    + "; keeping the first");
            return;
        }
        found.put(route.path(), c);
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0, last = hay.length - needle.length; i <= last; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
