/*
 * Holds shared profile and feature instances and the table from type code to profile factory. The
 * static block registers the IPsec and SSL factories, which ProfileStore looks up when it creates
 * or loads profiles.
 */
package unnamed;

public final class ProfileRegistry {
    public static final StoredVpnProfile UNKNOWN_PROFILE = new UnknownProfile();
    public static final WebFilterFeature WEB_FILTER = new WebFilterFeature();
    public static final EndpointControlFeature ENDPOINT_CONTROL = new EndpointControlFeature();
    public static final ProfileIndex TYPE_REGISTRY = new ProfileIndex();

    static {
        TYPE_REGISTRY.put(IpsecProfile.PROTOCOL_TYPE.code, IpsecProfile.FACTORY);
        TYPE_REGISTRY.put(SslVpnProfile.DEFAULT_TYPE.code, SslVpnProfile.FACTORY);
    }
}
