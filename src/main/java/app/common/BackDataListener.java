package app.common;

/**
 * How an adapter, popup or dialog hands a row action back to its screen: an action code (e.g.
 * 976 filter chosen, 4659 remark added) and the data that goes with it.
 */
public interface BackDataListener {

    void onBackData(int action, Object data);
}
