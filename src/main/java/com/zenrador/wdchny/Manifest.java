/*
 * Holds the permission name string for the package's TT_PANGOLIN permission.
 */
package com.zenrador.wdchny;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.zenrador.wdchny.openadsdk.permission.TT_PANGOLIN";
  }
}
