package com.google.deviceid;

/**
 * Device-id settings that a ReflowUtil implementation hands out (getConfig); callers use it as a type only.
 */
public class DeviceIdConfig {
}
