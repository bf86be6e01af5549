package com.garberia.util.device;

/**
 * The Bluetooth meters the app reads, each with the exact names the devices announce.
 */
public enum DeviceModel {
	/** Body-fat scale. */
	MX_BIGCARE("BigCare"),
	/** Blood-pressure monitor. */
	MX_BP("MX-BP"),
	/** Glucose, uric acid and cholesterol meter. */
	MX_BENECHECK("BeneCheck");

	private final String[] deviceNames;

	DeviceModel(String... deviceNames) {
		this.deviceNames = deviceNames;
	}

	public String[] getDeviceNames() {
		return deviceNames;
	}
}
