/*
 * Associates a service name and type with a ProtocolService instance and an attribute map; both of
 * those stay null until assigned after construction.
 */
package com.google.apollo;

import com.tencent.gaya.framework.service.ProtocolService;

import java.util.HashMap;

public final class ServiceEntry {

    public final Class type;

    public ProtocolService service;

    public HashMap attributes;

    public ServiceEntry(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    public final String name;

}
