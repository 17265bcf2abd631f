package v4;

/**
 * The binder that hands the service to its callers.
 */
public class ServiceBinder {
    public final MeasurementService service;

    public ServiceBinder(MeasurementService service) {
        this.service = service;
    }
}
