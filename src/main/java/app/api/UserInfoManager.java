/*
 * A process-wide singleton keeps listeners in a copy-on-write list and hands the same User to each
 * of them in registration order.
 */
package app.api;

import com.valdato.moduledatabase.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when the logged-in user's data changed (after login and after
 * the user info is loaded again).
 */
public class UserInfoManager {

    public interface UserInfoChangeListener {
        void onUserInfoChanged(User user);
    }

    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private final List<UserInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void addUserInfoChangeListener(UserInfoChangeListener listener) {
        // A null or already registered listener is ignored, so a listener added twice is told
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeUserInfoChangeListener(UserInfoChangeListener listener) {
        listeners.remove(listener);
    }

    public void dispatchUserInfoChanage(User user) {
        // Iterates a snapshot, so a listener that removes itself while being told does not disturb
        // the loop.
        for (UserInfoChangeListener listener : listeners) {
            listener.onUserInfoChanged(user);
        }
    }
}
