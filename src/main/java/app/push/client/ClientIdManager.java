package app.push.client;

import android.content.Context;

/**
 * The id a push service gives this install, sent with the feedback list request so replies can
 * be pushed back. This build has no push service, so there is no id: it is "".
 */
public class ClientIdManager {
    private static final ClientIdManager INSTANCE = new ClientIdManager();

    public static ClientIdManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return "";
    }
}
