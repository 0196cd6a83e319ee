/*
 * Immutable crash report built from individual values and exposed through CrashInfo. crashCategory
 * is derived from the sub-type, and crashType from the category and the native flag. Thread name,
 * extra message and signal code return fixed values for every record.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;

public final class CrashRecord implements CrashInfo {

    public final boolean nativeCrash;
    public final String subType;
    public final String address;
    public final String stack;
    public final long time;
    public final String userId;
    public final String deviceId;
    public final String uuid;
    public final String processName;

    public CrashRecord(boolean nativeCrash, String subType, String address, String stack, long time, String userId, String deviceId, String uuid, String processName) {
        this.nativeCrash = nativeCrash;
        this.subType = subType;
        this.address = address;
        this.stack = stack;
        this.time = time;
        this.userId = userId;
        this.deviceId = deviceId;
        this.uuid = uuid;
        this.processName = processName;
    }

    @Override
    public boolean isNativeCrash() {
        return nativeCrash;
    }

    @Override
    public String crashType() {
        // ANR records report an empty type. For example, a subType of "ANR timeout" gives the
        // category "anr" and therefore the type "".
        if (crashCategory().equals("anr")) {
            return "";
        }

        return nativeCrash ? "native" : "java";
    }

    @Override
    public String crashCategory() {
        // The match is a case-insensitive substring test, so subType must not be null or this call
        // throws a NullPointerException.
        if (subType.toLowerCase().contains("anr")) {
            return "anr";
        } else {
            return "crash";
        }
    }

    @Override
    public String crashSubType() {
        return subType;
    }

    @Override
    public String message() {
        // Joins sub-type and address, so "NullPointerException" and "at Foo" give
        // "NullPointerException: at Foo".
        return subType + ": " + address;
    }

    @Override
    public String crashAddress() {
        return address;
    }

    @Override
    public String crashStack() {
        return stack;
    }

    @Override
    public long crashTime() {
        return time;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public String crashUUID() {
        return uuid;
    }

    @Override
    public String processName() {
        return processName;
    }

    @Override
    public String threadName() {
        // Always empty, because no thread name is stored.
        return "";
    }

    @Override
    public String extraMessage() {
        return "";
    }

    @Override
    public int nativeSignalCode() {
        // Fixed at -1 whatever nativeCrash holds.
        return -1;
    }
}
