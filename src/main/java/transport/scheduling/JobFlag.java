/*
 * Conditions a scheduled job can require: an unmetered network, an idle device or a charging
 * device.
 */
package transport.scheduling;

public enum JobFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
