/*
 * Lets the user choose one element of a list on a wheel inside a WheelDialog. The constructor
 * copies the list, shows each element's String.valueOf text on one WheelView starting at the first
 * row, and registers a submit action. On submit, that action reads the wheel's selected index and
 * passes it, with the matching element, to the listener. The listener can be set any time before
 * submit, because the action reads the field only when it runs.
 */
package com.app.core.widget.popup;

import android.app.Activity;

import com.app.core.widget.wheel.WheelDialog;
import com.app.core.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list on a wheel at the bottom of the screen. The listener hears the index and
 * item on submit; cancel closes without a pick.
 */
public class SinglePicker<T> {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private final WheelDialog dialog;
    private final WheelView wheel;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        // Copies the list so later changes by the caller cannot shift indexes away from the
        // wheel's texts; a null list gives an empty picker.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        dialog = new WheelDialog(activity);
        wheel = new WheelView(activity);
        List<String> texts = new ArrayList<>();
        for (T item : this.items) {
            texts.add(String.valueOf(item));
        }
        wheel.setItems(texts, 0);
        dialog.addWheel(wheel);
        dialog.setOnSubmit(new Runnable() {
            @Override
            public void run() {
                // With an empty list there is no element to pass, and with no listener nobody is
                // told; the dialog still dismisses after this returns.
                if (onItemPickListener == null || SinglePicker.this.items.isEmpty()) return;
                // The wheel clamps its index to its own item count, and that count matches this
                // list, so get stays in range.
                int index = wheel.getSelectedIndex();
                onItemPickListener.onItemPicked(index, SinglePicker.this.items.get(index));
            }
        });
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setSelectedIndex(int index) {
        // Out-of-range values are clamped by the wheel, e.g. 10 on a 3-item list selects index 2.
        wheel.setSelectedIndex(index);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
