/*
 * Pairs an id with a caption; toString returns the caption as the object's text.
 */
package com.selvitia;

public class State {

	public String id;
	public String caption;
	
	public String toString() {
		return caption;
	}
	
}
