package com.library.widget.refreshlayout;

/**
 * Which pulls a RefreshLayout answers: TOP pull down, BOTTOM pull up at the end of the list, BOTH.
 */
public enum RefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
