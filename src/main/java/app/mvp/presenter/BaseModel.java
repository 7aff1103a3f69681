package app.mvp.presenter;

/**
 * Marker for the model side of a contract: the class that sends the requests.
 */
public interface BaseModel {
}
