/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.bravanix.android.impossibletesthalloween;

public final class Manifest {
    public static final class permission {
        /**
         * Prefixed with the app's package name.
         */
        public static final String C2D_MESSAGE = "com.bravanix.android.impossibletesthalloween.permission.C2D_MESSAGE";
    }
}
