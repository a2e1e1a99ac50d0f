/*
 * Stand-in for the Hawk library (com.orhanobut:hawk 1.x), which no registry here serves: the log
 * level that MyApplication sets.
 */
package com.orhanobut.hawk;

public enum LogLevel {
    /**
     * Only FULL here; Hawk also defines NONE.
     */
    FULL
}
