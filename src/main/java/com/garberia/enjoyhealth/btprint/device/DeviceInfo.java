/*
 * Holds a device's name and address as two mutable strings with no checks; both stay null until
 * their setters run.
 */
package com.garberia.enjoyhealth.btprint.device;

public final class DeviceInfo {
    private String name;
    private String address;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
}
