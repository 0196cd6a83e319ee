// Stand-in for the Tencent Map SDK's IndoorLevel (not in the served SDK): one floor of a building.
package com.tencent.tencentmap.mapsdk.maps.model;

public class IndoorLevel {
    private final String name;

    public IndoorLevel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
