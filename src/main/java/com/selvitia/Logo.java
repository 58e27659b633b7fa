/*
 * Holds the full and thumbnail URLs of a company logo.
 */
package com.selvitia;

public class Logo {	
	public String file_url;
	public String thumb_file_url;
}
