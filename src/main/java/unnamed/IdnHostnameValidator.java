package unnamed;

/**
 * A hostname validator that validates the host part of the given value.
 */
public class IdnHostnameValidator extends HostnameValidator {

    @Override
    public final String validate(final String hostname) {
        // Only the host returned by UrlUtils.getHost is validated, not the rest of the value.
        final String host = UrlUtils.getHost(hostname);
        return super.validate(host);
    }
}
