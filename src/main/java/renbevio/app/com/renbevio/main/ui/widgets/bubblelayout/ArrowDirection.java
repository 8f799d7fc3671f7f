package renbevio.app.com.renbevio.main.ui.widgets.bubblelayout;

/**
 * Side of a BubbleLayout its arrow sticks out of.
 */
public enum ArrowDirection {
    TOP,
    BOTTOM
}
