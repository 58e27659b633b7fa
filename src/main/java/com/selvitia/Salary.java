/*
 * Desired salary as two strings, which the resume screen joins with no space.
 */
package com.selvitia;

public class Salary
{
	public String currency;
	public String value;
}
