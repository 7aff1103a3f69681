package start;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the backend stand-in, then the app's launcher activity under Robolectric,
 * following each screen the app opens, printing what it shows and saving a PNG of it.
 * Run by the README's start command (mvn test -Dtest=StartProgram); stub.* properties set the
 * server's update-check answer. Then, with -Dstart.route=PATH (and -Dstart.extras=k=v,...), the screen
 * of that route opens, and -Dstart.steps="id=text;click id;..." types and clicks on it as a user
 * would; a text "sms:MOBILE" stands for the last SMS code the server sent to MOBILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static StubServer server;
    private int shot;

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
        Activity screen = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        show(screen);
        final Activity start = screen;
        long end = System.currentTimeMillis() + 15000;
        while (!start.isFinishing() && Screen.dialog() == null && System.currentTimeMillis() < end) {
            Screen.waitFor(() -> false, 50);
            Screen.advance(100);
        }
        if (Screen.dialog() != null) {
            System.out.println("== dialog\n" + Screen.tree(Screen.dialog().getWindow().getDecorView()));
            show(screen);
            return;
        }
        System.out.println("== start page finishing: " + start.isFinishing());
        started();
        String route = System.getProperty("start.route");
        if (route == null) {
            return;
        }
        Postcard card = ARouter.getInstance().build(route);
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            if (kv.contains("=")) card.withString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        card.navigation();
        Intent last = started();
        if (last == null) {
            return;
        }
        screen = Robolectric.buildActivity(Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class), last)
                .setup().get();
        show(screen);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step: " + step);
            if (step.startsWith("click ")) {
                View target = view(screen, step.substring(6).trim());
                if (!target.isEnabled()) {
                    System.out.println("== not enabled: nothing happens");
                    continue;
                }
                Screen.advance(600);
                ShadowToast.reset();
                target.performClick();
                Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
                Screen.waitFor(() -> false, 300);
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                String text = step.substring(step.indexOf('=') + 1);
                if (text.startsWith("sms:")) text = server.smsCodes.lastCode(text.substring(4));
                ((TextView) view(screen, step.substring(0, step.indexOf('=')))).setText(text);
            }
        }
        show(screen);
        System.out.println("== " + screen.getClass().getSimpleName() + " finishing: " + screen.isFinishing());
        started();
    }

    private static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private int arouterLogs;

    /** Prints the navigations the app asked for and the activities it started since the last call; the last one. */
    private Intent started() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ARouter");
        for (ShadowLog.LogItem item : logs.subList(Math.min(arouterLogs, logs.size()), logs.size())) {
            if (item.msg.startsWith("navigation") || item.msg.startsWith("there is no route")) {
                System.out.println("== ARouter " + item.msg);
            }
        }
        arouterLogs = logs.size();
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; last = next) {
            System.out.println("== started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction())
                    + (next.getExtras() != null ? " " + next.getExtras() : ""));
        }
        return last;
    }

    private void show(Activity activity) throws Exception {
        File png = new File("target/screens/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        Screen.savePng(activity, png);
        System.out.println("== screen " + activity.getClass().getName() + " (" + png + ")\n"
                + Screen.tree(activity.getWindow().getDecorView()));
    }
}
