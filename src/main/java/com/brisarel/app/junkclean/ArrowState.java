package com.brisarel.app.junkclean;

/**
 * Selection state of a junk group, drawn as its check icon: every file selected,
 * some of them, or none.
 */
public enum ArrowState {
    CHECKED,
    PARTIAL,
    UNCHECKED
}
