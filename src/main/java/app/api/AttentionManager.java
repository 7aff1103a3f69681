package app.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the open screens that show a seller's follow state (goods detail, seller profile, seller
 * goods list) that the user followed or unfollowed a seller. The screen that sent the follow
 * request dispatches after the server confirmed it, and is told too.
 */
public class AttentionManager {

    public interface AttentionListener {
        /**
         * @param data  the seller's follower count before the change; listeners add or subtract 1
         * @param isAdd true for follow, false for unfollow
         */
        void onAttentionNotify(int data, boolean isAdd);
    }

    public interface AttentionChangeManager extends AttentionListener {
    }

    public static final AttentionManager instance = new AttentionManager();

    private final List<AttentionListener> listeners = new CopyOnWriteArrayList<>();

    private AttentionManager() {
    }

    public static AttentionManager getInstance() {
        return instance;
    }

    public void addAttentionChangeManager(AttentionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAttentionChangeManager(AttentionListener listener) {
        listeners.remove(listener);
    }

    public void dispatchAttentionChange(int data, boolean isAdd) {
        for (AttentionListener listener : listeners) {
            listener.onAttentionNotify(data, isAdd);
        }
    }
}
