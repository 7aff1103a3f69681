/*
 * Single-method callback that reports the position of a clicked item.
 */
package app.ui.loading.listener;

public interface OnItemClickListener2 {

    void onItemClick(int position);
}
