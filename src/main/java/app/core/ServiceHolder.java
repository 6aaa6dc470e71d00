/*
 * Wraps one ApiService reference, assigned once in the constructor and final afterwards.
 */
package app.core;

public class ServiceHolder {
    public final ApiService service;

    public ServiceHolder(ApiService service) {
        this.service = service;
    }
}
