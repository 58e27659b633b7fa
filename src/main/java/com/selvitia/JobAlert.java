/*
 * Holds an alert's name and sid; toString returns the name for list display.
 */
package com.selvitia;

public class JobAlert {
    public String name;
	public String sid;

    @Override
    public String toString() {
        return name;
    }
}
