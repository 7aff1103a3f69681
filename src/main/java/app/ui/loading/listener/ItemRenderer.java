/*
 * Builds an item view, then fills it with the data for a given position.
 */
package app.ui.loading.listener;

import android.content.Context;
import android.view.View;

public interface ItemRenderer<T> {
    View createView(Context context);
    void UpdateUI(Context context, final int position, final T data);
}
