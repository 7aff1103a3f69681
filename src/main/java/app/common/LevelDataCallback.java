package app.common;

/**
 * Receives the level the user picked in the level pop.
 */
public interface LevelDataCallback<T> {

    void onResponeLevelData(T data);
}
