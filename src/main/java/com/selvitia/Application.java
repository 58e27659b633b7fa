/*
 * Declares an empty class with no fields or methods.
 */
package com.selvitia;

public class Application {
}
