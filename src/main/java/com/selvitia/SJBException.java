package com.selvitia;

/**
 * An API call failed; the message is the server's error text or the connection's failure.
 */
public class SJBException extends Exception {

	/**
	 * The message is what ApiTask.showError shows to the user.
	 */
	public SJBException(String message) {
		super(message);
	}

}
