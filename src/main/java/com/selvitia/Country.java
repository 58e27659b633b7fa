/*
 * Holds an id and caption; toString returns the caption, which is what list adapters display.
 */
package com.selvitia;

public class Country {
	public String id;
	public String caption;

    @Override
	public String toString() {
		return this.caption;
	}
}
