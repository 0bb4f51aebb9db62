/*
 * Holds permission names as string constants in a nested class, so code can refer to each
 * push-message and push-provider permission by field instead of retyping the literal.
 */
package com.ixvelor.box;

public final class Manifest {

  /**
   * Each value is a fully qualified permission name under the app's package prefix.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ixvelor.box.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.ixvelor.box.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ixvelor.box.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.ixvelor.box.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.ixvelor.box.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.ixvelor.box.permission.PUSH_WRITE_PROVIDER";
  }
}
