/*
 * Country and state lists held in AppSession.locations; both start empty rather than null.
 */
package com.selvitia;

import java.util.ArrayList;

public class SJBLocation
{
	public ArrayList<Country> countries = new ArrayList<Country>();
	public ArrayList<State> states = new ArrayList<State>();
}
