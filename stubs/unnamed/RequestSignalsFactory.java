/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class RequestSignalsFactory implements InstanceFactory<RequestSignals> {
    public RequestSignals provideValue() {
        return new RequestSignals();
    }

    @Override
    public RequestSignals get() {
        return provideValue();
    }
}
