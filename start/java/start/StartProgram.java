/*
 * Runs the app from its start activity under Robolectric, against a StubServer that this class
 * starts before the test and points the app at through okgo.server, then plays the user steps read
 * from system properties. run() passes each step to perform() and then calls settle(). settle()
 * moves the clock on, and follow() copies the activity and service starts the app asked for onto
 * the stack list. report() and show() then print toasts, ARouter logs and view trees, and save a
 * PNG. The fields carry state between steps: screen is the activity the steps act on, outside
 * holds the last intent to another app, and answered and shownRequest track permission requests.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.valdato.modulemain.ui.startpage.StartPageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the backend stand-in, then the app's launcher activity under Robolectric,
 * following each screen the app opens, printing what it shows and saving a PNG of it.
 * Run by the README's start command (mvn test -Dtest=StartProgram); stub.* properties set the
 * server's update-check answer; start.route (with start.extras=k=v,...) opens the screen of a route
 * that nothing in the tree opens; start.steps is the user's input, e.g.
 * -Dstart.steps="tap:rbMine,tap:tv_choose_negative,type:login_text_name=zhangsan,wait:2000";
 * a typed text "sms:MOBILE" stands for the last SMS code the server sent to MOBILE, "captcha:" for the
 * captcha text the server last drew for this device. The README's start section lists every step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /**
     * Shared by the whole class: started once before the test, and read by perform() for the last
     * SMS code and the captcha text.
     */
    private static StubServer server;
    /**
     * Numbers the PNG files; it is incremented before use, so the first file is
     * target/screens/1-StartPageActivity.png.
     */
    private int shot;
    /**
     * Index of the first ARouter log entry not yet printed, so that report() prints each entry
     * once.
     */
    private int logsShown;
    /**
     * The activity that steps, find() and show() act on; follow() resets it to the activity on top
     * of the stack whenever the two differ.
     */
    private Activity screen;
    /** The activities running, bottom first, as the task's back stack. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The last request answered by answer(), compared by identity so that the same request is not
     * answered twice or announced again.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * The last request that show() announced, so the permission prompt is printed once per
     * request.
     */
    private ShadowActivity.PermissionsRequest shownRequest;
    /** The last intent that went to another app (camera, album, dialer). */
    private Intent outside;
    /** The start ids given to the services the app started. */
    private int services;

    /**
     * Integer.getInteger falls back to its default when the property is unset, so the port is 0
     * and stub.mustUpdate is 1 unless they are given.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 0))
                .version(System.getProperty("stub.version", "1.0"), Integer.getInteger("stub.mustUpdate", 1),
                        System.getProperty("stub.desc", ""), System.getProperty("stub.url", ""));
        // Set before any activity is built, so that the app's network layer reads the stub
        // server's address.
        System.setProperty("okgo.server", server.baseUrl());
        System.out.println("stub server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        // Providers are installed before the first activity is built, so the activity finds them
        // when it is created.
        Screen.installProviders();
        // setup() takes the activity through create, start and resume; this entry stays at the
        // bottom of the stack.
        stack.add(Robolectric.buildActivity(StartPageActivity.class).setup());
        screen = stack.get(0).get();
        show();
        // The start page gets up to 15 s to move on to another screen before the route or the
        // steps begin.
        settle(15000);
        String route = System.getProperty("start.route");
        if (route != null) {
            open(route);
            settle(3000);
        }
        String steps = System.getProperty("start.steps", "");
        // Steps are separated by commas, so a step's own text cannot contain one; an empty
        // property, or ",,", gives empty pieces, which are skipped.
        for (String step : steps.split(",")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            System.out.println("== step " + step.trim());
            perform(step.trim());
            settle(3000);
        }
    }

    /** Runs the app until the screen changes, a dialog shows, or the time is up, then shows it. */
    private void settle(long ms) throws Exception {
        // The limit is measured in real time, while each round also moves the app's clock on by
        // 100 ms, so delayed work runs much sooner than wall time.
        long end = System.currentTimeMillis() + ms;
        Activity before = screen;
        while (System.currentTimeMillis() < end) {
            // The condition never holds, so this call serves only as a real pause of at most 50 ms
            // that lets background work, such as the stub server's answers, arrive.
            Screen.waitFor(() -> false, 50);
            Screen.advance(100);
            follow();
            // Stops early once follow() has moved to another activity or the one shown is
            // finishing.
            if (screen != before || (before.isFinishing() && screen == before)) {
                break;
            }
        }
        // A last pause before printing gives late work a moment to land in the view tree.
        Screen.waitFor(() -> false, 500);
        report();
        show();
    }

    /**
     * Starts the activities the app asked for, as Android would: the one below is paused and stopped; a
     * finished one is destroyed, and the one below it gets its result and comes back.
     */
    private void follow() {
        // getNextStartedActivity removes each intent from the queue, so every start is handled
        // once, in the order the app made them.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with no component goes to another app; it is only recorded for
            // photograph() and never pushed on the stack.
            if (next.getComponent() == null) {
                outside = next;
                System.out.println("== started " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
                continue;
            }
            System.out.println("== started " + next.getComponent().getClassName() + " " + next.getExtras());
            // The top is taken before the stack changes, so the pause and stop below reach the
            // activity that was showing.
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            ActivityController<? extends Activity> running = running(next.getComponent().getClassName());
            if (running != null && singleTask(next)) {
                // a singleTask activity that runs already gets the intent, as onNewIntent; those above it end
                while (stack.get(stack.size() - 1) != running) {
                    // Only the activity that was showing is paused and stopped first; those under
                    // it are already stopped and just get destroyed.
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    (above == top ? above.pause().stop() : above).destroy();
                }
                (running == top ? running : running.restart()).newIntent(next).resume();
                // The reused activity becomes the screen, with no new instance pushed.
                screen = running.get();
                continue;
            }
            try {
                // asSubclass fails with ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The old top pauses before the new activity is created and stops only after the
                // new one resumes, which is Android's order.
                top.pause();
                stack.add(Robolectric.buildActivity(type, next).setup());
                top.stop();
                screen = stack.get(stack.size() - 1).get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each service gets the next start id, so the first is 1 and the next 2, whatever its
        // type.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // a service the app started runs as the system would run it: created, then given its intent
            System.out.println("== started service " + next.getComponent().getClassName());
            try {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                // IntentService is tested first because it is also a Service and needs its own
                // controller.
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), next).create().startCommand(0, ++services);
                } else {
                    Robolectric.buildService(type.asSubclass(Service.class), next).create().startCommand(0, ++services);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Scans from the top down and never removes the bottom activity. With [A, B, C] where C
        // and B are finishing, C is removed and B gets C's result; B is then on top, so it is
        // removed and A gets B's result.
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            Activity ended = stack.get(i).get();
            if (!ended.isFinishing()) {
                continue;
            }
            boolean onTop = i == stack.size() - 1;
            ActivityController<? extends Activity> controller = stack.remove(i);
            (onTop ? controller.pause().stop() : controller).destroy();
            if (onTop) {
                try {
                    // receiveResult hands the ended activity's result code and data to the one now
                    // on top, matched against the intent that started it.
                    shadowOf(stack.get(i - 1).get()).receiveResult(ended.getIntent(), shadowOf(ended).getResultCode(),
                            shadowOf(ended).getResultIntent());
                } catch (RuntimeException e) {
                    // it was not started for a result
                }
            }
        }
        // After removals the top may no longer be the screen, so it is restarted and resumed as
        // Android brings back the activity below.
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (top.get() != screen) {
            top.restart().resume();
            screen = top.get();
        }
    }

    /**
     * Returns the lowest activity on the stack whose class name matches exactly and that is not
     * finishing, or null.
     */
    private ActivityController<? extends Activity> running(String className) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(className) && !c.get().isFinishing()) {
                return c;
            }
        }
        return null;
    }

    /** Opens a route, with start.extras; an extra holding a JSON object is handed over as the type the screen injects. */
    private void open(String route) {
        Postcard card = ARouter.getInstance().build(route);
        // The regex splits only at commas followed by "key=", so values may hold commas:
        // "a=1,2,b=3" gives "a=1,2" and "b=3".
        for (String kv : System.getProperty("start.extras", "").split(",(?=[^,=]+=)")) {
            if (kv.contains("=")) {
                // Splits at the first '=', so the value may itself contain '='.
                card.withString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        card.navigation();
        // The intent is only peeked, so it stays queued for follow() to start after the JSON
        // extras below are set on it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return;
        }
        try {
            // Walks the class and its superclasses, because the annotated fields may be inherited.
            for (Class<?> c = Class.forName(next.getComponent().getClassName()); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                    Autowired wired = field.getAnnotation(Autowired.class);
                    String value = wired == null ? null : next.getStringExtra(wired.name());
                    // Only a string extra that starts with "{" and whose field type is
                    // Serializable is parsed by Gson into that type, under the same key.
                    if (value != null && value.startsWith("{") && java.io.Serializable.class.isAssignableFrom(field.getType())) {
                        next.putExtra(wired.name(), (java.io.Serializable) new Gson().fromJson(value, field.getType()));
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean singleTask(Intent intent) {
        try {
            // The launch mode comes from the manifest; a component the package manager does not
            // know counts as a normal launch.
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void perform(String step) {
        // Without a colon, indexOf gives -1, so arg is the whole step: "back" gives kind and arg
        // "back", while "type:name=x" gives kind "type" and arg "name=x".
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(step.indexOf(':') + 1);
        if (kind.equals("wait")) {
            // Moves the app's clock on by arg milliseconds without waiting in real time.
            Screen.advance(Long.parseLong(arg));
            return;
        }
        if (kind.equals("route")) {
            open(arg);
            return;
        }
        if (kind.equals("allow") || kind.equals("deny")) {
            answer(kind.equals("allow"));
            return;
        }
        if (kind.equals("camera")) {
            photograph();
            return;
        }
        if (kind.equals("back")) {
            Dialog dialog = Screen.dialog();
            PopupWindow popup = popup();
            // A popup is dismissed only when no dialog shows; otherwise a key down and up goes to
            // the dialog's window, or else to the activity's.
            if (popup != null && dialog == null) {
                popup.dismiss();
            } else {
                View window = (dialog != null ? dialog.getWindow() : screen.getWindow()).getDecorView();
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            return;
        }
        // A type step needs an '=' after the view's name; the name is the text before the first
        // '='.
        String name = kind.equals("type") ? arg.substring(0, arg.indexOf('=')) : arg;
        View view = find(name);
        if (view == null) {
            System.out.println("== no view " + name);
        } else if (kind.equals("type")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            ((TextView) view).setText(text.startsWith("sms:") ? server.smsCodes.lastCode(text.substring(4))
                    : text.equals("captcha:") ? server.userCenter.captchaText(DeviceUtils.INSTANCE.getDeviceId(screen)) : text);
        } else if (kind.equals("swipe")) {
            ViewPager pager = pager(view);
            // The named view must be or contain a ViewPager; the pager moves one page forward with
            // no animation.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (!view.isEnabled()) {
            System.out.println("== " + name + " is not enabled: nothing happens");
        } else if (kind.equals("longtap")) {
            // Climbs to the nearest long-clickable ancestor; if there is none, the topmost view
            // ancestor gets the long click.
            while (!view.isLongClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performLongClick();
        } else {
            // a tap lands on the innermost clickable view under the finger; on a list's row, it is the row's item click
            View target = view;
            // A row child that is not clickable, such as a text inside a list row, climbs until
            // its parent is the list, which then fires an item click at that row's position.
            while (!target.isClickable() && target.getParent() instanceof View) {
                if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    return;
                }
                target = (View) target.getParent();
            }
            (target.isClickable() ? target : view).performClick();
        }
    }

    /** Answers the permission request of the screen on top as the system would: all granted, or all refused. */
    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Only a request that is new since the last answer is handled.
        if (asked == null || asked == answered) {
            System.out.println("== no permission request to answer");
            return;
        }
        answered = asked;
        if (allow) {
            // The grant or denial changes the application's state, so later permission checks
            // agree with the answer.
            shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(screen.getApplication()).denyPermissions(asked.requestedPermissions);
        }
        // The results array matches the names in length, with one value for all of them.
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // the system's answer: it also ends the request, so that the activity may ask again
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The method is not public, so it is called by reflection with the request code of the
        // request being answered.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, data));
    }

    /** Answers the camera the screen opened as a camera app would: a picture in its EXTRA_OUTPUT, then RESULT_OK. */
    private void photograph() {
        // Only an open image-capture intent can be answered.
        if (outside == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
            System.out.println("== no camera open");
            return;
        }
        // A 640x480 picture of one colour is written as JPEG at quality 90 to the Uri the app
        // passed as EXTRA_OUTPUT.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(120, 140, 160));
        try (OutputStream out = screen.getContentResolver().openOutputStream((Uri) outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The result goes to the screen, and outside is cleared so that the same camera cannot be
        // answered twice.
        shadowOf(screen).receiveResult(outside, Activity.RESULT_OK, null);
        outside = null;
    }

    /**
     * Searches depth first for the first ViewPager, starting with the view itself.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager || !(view instanceof ViewGroup)) {
            return (ViewPager) view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager inner = pager(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The view a step names: ID (an id name of the app, or of Android's own such as button1), ID#N (the N-th
     * view with that id) or "TEXT" (the view showing that text); in the dialog or popup on top first, then
     * on the screen.
     */
    private View find(String name) {
        List<View> found = new ArrayList<>();
        Dialog dialog = Screen.dialog();
        PopupWindow popup = popup();
        // Matches are collected from the dialog, then the popup, then the screen, so ID#1 prefers
        // a view in a dialog.
        View[] roots = {dialog == null ? null : dialog.getWindow().getDecorView(),
                popup == null ? null : popup.getContentView(), screen.getWindow().getDecorView()};
        // In the "TEXT" form the quotes are stripped and the view is found by its text, not by id.
        String text = name.startsWith("\"") ? name.substring(1, name.length() - 1) : null;
        String idName = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        // getIdentifier returns 0 for a name the app lacks; it is then looked up among Android's
        // ids, with any "android:id/" prefix removed.
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        if (id == 0) {
            id = screen.getResources().getIdentifier(idName.replace("android:id/", ""), "id", "android");
        }
        for (View root : roots) {
            if (root != null) {
                collect(root, id, text, found);
            }
        }
        // N counts from 1, and the result is null when fewer than N views match: "btn#2" is the
        // second match.
        int n = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 1;
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void collect(View view, int id, String text, List<View> found) {
        // A view that is not visible is skipped together with its subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (text != null ? view instanceof TextView && text.contentEquals(((TextView) view).getText())
                : id != 0 && view.getId() == id) {
            found.add(view);
        }
        // A pager's child is searched only if it overlaps [scrollX, scrollX + width). With width
        // 1080 and scrollX 1080, the page spanning 1080 to 2160 is kept and the one ending at 1080
        // is not; a pager with no width yet keeps every page.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // of a pager's pages only the one shown can be tapped
                if (!(view instanceof ViewPager) || view.getWidth() == 0
                        || (child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth())) {
                    collect(child, id, text, found);
                }
            }
        }
    }

    /** The PopupWindow showing, or null. */
    private static PopupWindow popup() {
        // Only the latest popup is checked, and only while it is still showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private void report() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ARouter");
        for (int i = logsShown; i < logs.size(); i++) {
            // Only entries at INFO level or higher are printed.
            if (logs.get(i).type >= Log.INFO) {
                System.out.println("== ARouter " + logs.get(i).msg);
            }
        }
        logsShown = logs.size();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            // Resetting means each toast is printed once.
            ShadowToast.reset();
        }
    }

    private void show() throws Exception {
        File png = new File("target/screens/" + (++shot) + "-" + screen.getClass().getSimpleName() + ".png");
        Screen.savePng(screen, png);
        System.out.println("== screen " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : "")
                + " (" + png + ")\n" + Screen.tree(screen.getWindow().getDecorView()));
        Dialog dialog = Screen.dialog();
        if (dialog != null) {
            System.out.println("== dialog\n" + Screen.tree(dialog.getWindow().getDecorView()));
        }
        PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("== popup\n" + Screen.tree(popup.getContentView()));
        }
        // The prompt is printed once per request and never for a request already answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null && asked != answered && asked != shownRequest) {
            shownRequest = asked;
            System.out.println("== permission dialog " + java.util.Arrays.toString(asked.requestedPermissions)
                    + ": answer with allow or deny");
        }
    }
}
