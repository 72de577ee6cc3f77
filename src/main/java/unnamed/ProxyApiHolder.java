/*
 * Creates the Auth.PROXY_API Api; its key and builder are declared first, so they are non-null
 * when passed.
 */
package unnamed;

public final class ProxyApiHolder
{
	private static ClientKey proxyClientKey = new ClientKey();
	private static final ClientBuilder proxyClientBuilder = new ProxyClientBuilder();
	public static final Api proxyApi = new Api("Auth.PROXY_API", ProxyApiHolder.proxyClientBuilder,
    ProxyApiHolder.proxyClientKey);
}
