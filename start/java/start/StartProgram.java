package start;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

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

import java.io.File;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the backend stand-in, then the app's launcher activity under Robolectric,
 * following each screen the app opens, printing what it shows and saving a PNG of it.
 * Run by the README's start command (mvn test -Dtest=StartProgram); stub.* properties set the
 * server's update-check answer.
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
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            if (item.type == Log.INFO && item.msg.startsWith("navigation")) {
                System.out.println("== ARouter " + item.msg);
            }
        }
        System.out.println("== start page finishing: " + start.isFinishing());
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("== started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()));
        }
    }

    private void show(Activity activity) throws Exception {
        File png = new File("target/screens/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        Screen.savePng(activity, png);
        System.out.println("== screen " + activity.getClass().getName() + " (" + png + ")\n"
                + Screen.tree(activity.getWindow().getDecorView()));
    }
}
