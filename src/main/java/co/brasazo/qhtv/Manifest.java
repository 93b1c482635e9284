/*
 * Holds the fully qualified name of the package's C2D_MESSAGE permission as a constant.
 */
package co.brasazo.qhtv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "co.brasazo.qhtv.permission.C2D_MESSAGE";
    }
}
