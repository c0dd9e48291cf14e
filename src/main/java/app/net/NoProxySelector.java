package app.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A {@link ProxySelector} implementation of the "no proxy" strategy.
 */
public final class NoProxySelector extends ProxySelector {

	public static final NoProxySelector INSTANCE = new NoProxySelector();

	@Override
	public final void connectFailed(final URI uri, final SocketAddress socketAddress, final IOException e) {
		// Do nothing since we are not using any proxies
	}

	@Override
	public final List<Proxy> select(final URI uri) {
		// A null URI is rejected, as the ProxySelector contract requires.
		if (uri == null) {
			throw new IllegalArgumentException("uri must not be null");
		}
		// NO_PROXY means a direct connection; the answer is the same for every URI.
		return CollectionsKt.listOf(Proxy.NO_PROXY);
	}
}
