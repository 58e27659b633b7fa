/*
 * Holds one permission name as a constant string field.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.selvitia.permission.MAPS_RECEIVE";
    }
}
