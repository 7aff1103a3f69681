package app.ui.tabs;

/**
 * The values a tab's gravity attribute may take, each with the exact string written in the attribute.
 * TabGravityParser compares the attribute value with {@link #getGravity()}.
 */
public enum TabGravity {
    center("center"),
    left("left"),
    right("right"),
    center_vertical("center_vertical"),
    center_horizontal("center_horizontal");

    private final String gravity;

    TabGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getGravity() {
        return gravity;
    }
}
