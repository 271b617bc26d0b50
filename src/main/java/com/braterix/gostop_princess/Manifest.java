/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.braterix.gostop_princess;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.braterix.gostop_princess.permission.C2D_MESSAGE";
    }
}
