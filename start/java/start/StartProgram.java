package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the backend stand-in, then the app's launcher activity under Robolectric,
 * following each screen the app opens, printing what it shows and saving a PNG of it.
 * Run by the README's start command (mvn test -Dtest=StartProgram); stub.* properties set the
 * server's update-check answer; start.route (with start.extras=k=v,...) opens the screen of a route
 * that nothing in the tree opens; start.steps is the user's input, e.g.
 * -Dstart.steps="tap:rbMine,tap:tv_choose_negative,type:login_text_name=zhangsan,wait:2000";
 * a typed text "sms:MOBILE" stands for the last SMS code the server sent to MOBILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static StubServer server;
    private int shot;
    private int logsShown;
    private Activity screen;
    private final java.util.Map<String, ActivityController<? extends Activity>> live = new java.util.HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 0))
                .version(System.getProperty("stub.version", "1.0"), Integer.getInteger("stub.mustUpdate", 1),
                        System.getProperty("stub.desc", ""), System.getProperty("stub.url", ""));
        System.setProperty("okgo.server", server.baseUrl());
        System.out.println("stub server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Screen.installProviders();
        screen = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        show();
        settle(15000);
        String route = System.getProperty("start.route");
        if (route != null) {
            Postcard card = ARouter.getInstance().build(route);
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                if (kv.contains("=")) {
                    card.withString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
            card.navigation();
            settle(3000);
        }
        String steps = System.getProperty("start.steps", "");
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
        long end = System.currentTimeMillis() + ms;
        Activity before = screen;
        while (System.currentTimeMillis() < end) {
            Screen.waitFor(() -> false, 50);
            Screen.advance(100);
            follow();
            if (screen != before || (before.isFinishing() && screen == before)) {
                break;
            }
        }
        Screen.waitFor(() -> false, 500);
        report();
        show();
    }

    /** Starts the activities the app asked for, as Android would. */
    private void follow() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("== started " + next.getAction());
                continue;
            }
            System.out.println("== started " + next.getComponent().getClassName() + " " + next.getExtras());
            ActivityController<? extends Activity> running = live.get(next.getComponent().getClassName());
            if (running != null && !running.get().isFinishing() && singleTask(next)) {
                // a singleTask activity that runs already gets the intent, as onNewIntent
                running.newIntent(next).resume();
                screen = running.get();
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                live.put(next.getComponent().getClassName(), controller);
                screen = controller.get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void perform(String step) {
        String kind = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        if (kind.equals("wait")) {
            Screen.advance(Long.parseLong(arg));
            return;
        }
        String name = kind.equals("type") ? arg.substring(0, arg.indexOf('=')) : arg;
        View view = find(name);
        if (view == null) {
            System.out.println("== no view #" + name);
        } else if (kind.equals("type")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            ((TextView) view).setText(text.startsWith("sms:") ? server.smsCodes.lastCode(text.substring(4)) : text);
        } else if (!view.isEnabled()) {
            System.out.println("== #" + name + " is not enabled: nothing happens");
        } else {
            view.performClick();
        }
    }

    /** The view with that id name: in the dialog on top first, then on the screen. */
    private View find(String name) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        Dialog dialog = Screen.dialog();
        View view = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(id);
        return view != null ? view : screen.getWindow().getDecorView().findViewById(id);
    }

    private void report() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ARouter");
        for (int i = logsShown; i < logs.size(); i++) {
            if (logs.get(i).type >= Log.INFO) {
                System.out.println("== ARouter " + logs.get(i).msg);
            }
        }
        logsShown = logs.size();
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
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
    }
}
