/*
 * Stand-in for the Hawk library (com.orhanobut:hawk 1.x), which no registry here serves: the
 * builder keeps what it is given, and build() opens the storage.
 */
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    public enum EncryptionMethod {
        MEDIUM
    }

    private final Context context;
    private EncryptionMethod encryptionMethod;
    private SqliteStorage storage;
    private LogLevel logLevel;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public static SqliteStorage newSqliteStorage(Context context) {
        return new SqliteStorage(context);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setStorage(SqliteStorage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * Only opens the database in this stub, ignoring the stored encryption method and log level,
     * which Hawk's own build puts to use.
     */
    public void build() {
        storage.getWritableDatabase();
    }
}
