/*
 * Plain TCP socket factory for Apache HttpClient's connection manager: createSocket makes an
 * unconnected socket, and connectSocket connects it to the remote address while ignoring any local
 * address the client asks for.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Plain socket factory that does not bind the socket to a local address before connecting.
 */
public class NoLocalBindDefaultProtocolSocketFactory implements ConnectionSocketFactory {

    private final ILogger logger;

    public NoLocalBindDefaultProtocolSocketFactory(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public Socket createSocket(HttpContext context) throws IOException {
        return new Socket();
    }

    @Override
    public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
                                InetSocketAddress localAddress, HttpContext context) throws IOException {
        Socket sock = socket != null ? socket : createSocket(context);
        if (localAddress != null && logger.isDebugEnabled()) {
            logger.debug("Not binding to local address " + localAddress);
        }
        try {
            // A connectTimeout of 0 waits without limit, as Socket.connect defines.
            sock.connect(remoteAddress, connectTimeout);
        } catch (IOException ex) {
            // On failure the socket is closed so it is not left open, and any error from close is
            // swallowed so the caller gets the original connect exception.
            try {
                sock.close();
            } catch (IOException ignore) {
            }
            throw ex;
        }
        return sock;
    }
}
