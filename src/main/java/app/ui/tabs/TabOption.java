/*
 * Pairs a tab's label text with whether that tab is selected.
 */
package app.ui.tabs;

public class TabOption {
    public String text;
    public boolean selected;

    public TabOption(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
