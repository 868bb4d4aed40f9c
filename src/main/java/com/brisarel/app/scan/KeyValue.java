/*
 * Named pair: the name is set at construction, and the value stays null until setValue is called.
 */
package com.brisarel.app.scan;

public class KeyValue {
    public String name;
    public String value;

    public KeyValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
