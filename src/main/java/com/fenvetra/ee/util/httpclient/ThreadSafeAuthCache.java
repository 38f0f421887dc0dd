/*
 * Stores Basic authentication schemes per host in a shared concurrent map that callers write to
 * but do not read directly; reads go through per-caller proxies from getThreadSafeProxy. Both the
 * cache and its proxies normalise hosts through getKey, so a host without a port and the same host
 * with its scheme's default port share one key. A proxy keeps its own unsynchronised map and, on a
 * miss, checks the shared map and returns a new BasicScheme rather than the shared instance. When
 * retaining auth headers is enabled, remove does nothing on either side.
 */
package com.fenvetra.ee.util.httpclient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScheme;
import org.apache.http.client.AuthCache;
import org.apache.http.conn.SchemePortResolver;
import org.apache.http.conn.UnsupportedSchemeException;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.conn.DefaultSchemePortResolver;
import org.apache.http.util.Args;

/**
 * Authentication cache that can be shared between threads. Each thread reads it through
 * its own proxy obtained from {@link #getThreadSafeProxy()}.
 *
 */
public class ThreadSafeAuthCache implements AuthCache {

    private final Map<HttpHost, AuthScheme> map = new ConcurrentHashMap<HttpHost, AuthScheme>();
	private final SchemePortResolver schemePortResolver;
	/**
	 * When true, remove on both the cache and its proxies is skipped, so stored schemes stay
	 * available.
	 */
	private final boolean isRetainAuthHeaderEnabled;

	public ThreadSafeAuthCache(SchemePortResolver schemePortResolver, boolean isRetainAuthHeaderEnabled) {
		// If <code>schemePortResolver</code> == null, <code>DefaultSchemePortResolver.INSTANCE<code> will be used.
		this.schemePortResolver = schemePortResolver != null ? schemePortResolver : DefaultSchemePortResolver.INSTANCE;
		this.isRetainAuthHeaderEnabled = isRetainAuthHeaderEnabled;
	}

	public ThreadSafeAuthCache() {
		this(null,false);
	}
	
    /**
     * Calculates the effective host for the given HTTP host. If the input
     * host contains an explicit port, the host is returned unmodified. If
     * the input host does not contain an explicit port, the port number
     * is resolved using the underlying {@link SchemePortResolver} and
     * a new host instance including the resolved port is returned.
     */
    private HttpHost getKey(final HttpHost host) {
        // A port of zero or below means none was given; with the default resolver an https host
        // with no port becomes the same name on port 443, so lookups with and without the default
        // port land on one key.
        if (host.getPort() <= 0) {
            int port;
            try {
                port = this.schemePortResolver.resolve(host);
            } catch (UnsupportedSchemeException ignore) {
                // An unknown scheme keeps the host unchanged as its own key, so the put or get
                // still proceeds instead of failing.
                return host;
            }
            return new HttpHost(host.getHostName(), port, host.getSchemeName());
        }
        return host;
    }
	
	@Override
	public void put(HttpHost httpHost, AuthScheme authScheme) {
		// Only Basic schemes are accepted; any other type, including null, is rejected with
		// IllegalStateException before the host is checked.
		if(authScheme instanceof BasicScheme){
			Args.notNull(httpHost, "HTTP host");
			map.put(getKey(httpHost), authScheme);
		}else{
			throw new IllegalStateException("AuthScheme not of type BasicScheme");
		}
	}

	@Override
	public AuthScheme get(HttpHost httpHost) {
		throw new UnsupportedOperationException("Cannot get credentials from cache, use the proxy ThreadSafeProxyAuthCache");
	}

	@Override
	public void remove(HttpHost host) {
		if (!isRetainAuthHeaderEnabled) {
			// The key is normalised through getKey, so it matches the key used by put.
			map.remove(getKey(host));
		}
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException("Cannot clear credentials from cache");
	}
	
	@Override
	public String toString() {
	    return map.toString();
	}

	public AuthCache getThreadSafeProxy() {
		// Each call builds a fresh proxy with an empty local HashMap, which has no
		// synchronisation, so one proxy should stay with one thread.
		return new ThreadSafeProxyAuthCache();
	}

	/**
	 * 
	 * Helper class to handle thread safety for authentication cache.
	 *
	 */
	private class ThreadSafeProxyAuthCache implements AuthCache {
		
		private final Map<HttpHost, AuthScheme> threadedMap = new HashMap<HttpHost, AuthScheme>();

		@Override
		public void put(HttpHost httpHost, AuthScheme authScheme) {
			if(authScheme instanceof BasicScheme){
				Args.notNull(httpHost, "HTTP host");
				// Writes stay in this proxy's local map and do not reach the shared map.
				threadedMap.put(getKey(httpHost), authScheme);
			}else{
				throw new IllegalStateException("AuthScheme not of type BasicScheme");
			}
		}

		@Override
		public AuthScheme get(HttpHost httpHost) {
			AuthScheme threadLocalAuthScheme;
			HttpHost resolvedHost = getKey(httpHost);
			threadLocalAuthScheme = threadedMap.get(resolvedHost);
			if (threadLocalAuthScheme == null) {
				// On a local miss the shared map is consulted under the same normalised key; null
				// is returned when neither map holds a Basic scheme.
				AuthScheme threadUnsafeAuthScheme = map.get(resolvedHost);
				if(threadUnsafeAuthScheme instanceof BasicScheme){
					// A new BasicScheme is returned instead of the shared one, and that same
					// instance is stored locally under the normalised key.
					threadLocalAuthScheme = new BasicScheme();
					threadedMap.put(resolvedHost, threadLocalAuthScheme);
				}
			}
			return threadLocalAuthScheme;
		}

		@Override
		public void remove(HttpHost host) {
			if (!isRetainAuthHeaderEnabled) {
				threadedMap.remove(getKey(host));
				// Also removes from the shared map, so the removal affects later misses in every
				// proxy.
				ThreadSafeAuthCache.this.remove(host);
			}
		}

		@Override
		public void clear() {
			threadedMap.clear();
			// The local map is emptied first; the outer clear then throws
			// UnsupportedOperationException, which reaches the caller.
			ThreadSafeAuthCache.this.clear();
		}
	}
}
