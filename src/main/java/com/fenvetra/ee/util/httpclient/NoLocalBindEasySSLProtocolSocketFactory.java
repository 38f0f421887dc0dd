/*
 * Reuses the parent factory's TLS socket handling with the given SSLContext and changes only how
 * the local address is treated.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpHost;
import org.apache.http.protocol.HttpContext;

/**
 * {@link EasySSLProtocolSocketFactory} that does not bind the socket to a local address before connecting.
 */
public class NoLocalBindEasySSLProtocolSocketFactory extends EasySSLProtocolSocketFactory {

    public NoLocalBindEasySSLProtocolSocketFactory(ILogger logger, SSLContext sslContext) {
        super(logger, sslContext);
    }

    @Override
    public Socket connectSocket(int connectTimeout, Socket socket, HttpHost httpHost, InetSocketAddress remoteAddress,
                                InetSocketAddress localAddress, HttpContext httpContext) throws IOException {
        // Whatever local address the caller supplies is dropped: null is passed to the parent, and
        // every other argument goes through unchanged.
        return super.connectSocket(connectTimeout, socket, httpHost, remoteAddress, null, httpContext);
    }
}
