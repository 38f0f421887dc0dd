package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.logging.SysOutLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import javax.net.SocketFactory;
import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Provides the ability to use a custom SSLContext for HTTPS.
 * This class will be used by the HTTP client during a HTTPS conversation.
 */
public class EasySSLProtocolSocketFactory implements LayeredConnectionSocketFactory
{
	private ILogger logger = new SysOutLogger( EasySSLProtocolSocketFactory.class.getName() );

    private SSLContext sslcontext = null;

    private static final int DEFAULT_SOCKET_TIMEOUT = 60 * 1000; // set to 60 seconds

    /**
     * Inner class to support HandshakeCompletedListener. A listener will let us know when the SSL handshake is completed.
     */
    protected class HandshakeCompletedCallbackHandler implements HandshakeCompletedListener
    {
		private SSLSocket socket;

		public HandshakeCompletedCallbackHandler(SSLSocket socket)
        {
			this.socket = socket;
		}

        @Override
        public void handshakeCompleted(HandshakeCompletedEvent event)
        {
			if ( logger.isDebugEnabled() )
            {
				SSLSession session = socket.getSession();
				logger.debug( "SSL Handshake Cipher Suite: " + session.getCipherSuite() + " - SSL Handshake Protocol: " + session.getProtocol() );
			}
		}
	}

    /**
     * Constructor for EasySSLProtocolSocketFactory.
     *
     * @param logger - the ILogger to use. If this is null then it defaults to a standard output logger.
     * @param sslContext - this is the custom context to use for creating SSL connections.
     */
    public EasySSLProtocolSocketFactory(ILogger logger, SSLContext sslContext)
    {
		if ( logger != null )
        {
			this.logger = logger;
		}
        this.sslcontext = sslContext;
    }

    /**
     * @see Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        return ((obj != null) && obj.getClass().equals(EasySSLProtocolSocketFactory.class));
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        return EasySSLProtocolSocketFactory.class.hashCode();
    }

    /**
     * Creates a new SSL socket layered over an existing socket. This method gets called by the Layered Socket Factory as part of setting up the HTTP connection.
     *
     * @param socket - this is a socket that already exists in the layered socket factory chain.
     * @param host - the host name to connect to
     * @param port - the port number to connect to
     * @param httpContext - the http context
     * @return the newly created SSLSocket object, with the handshake started.
     */
    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpContext httpContext) throws IOException
    {
        SSLSocket sslSock = (SSLSocket) this.sslcontext.getSocketFactory().createSocket(socket, host, port, true);
        sslSock.setSoTimeout( DEFAULT_SOCKET_TIMEOUT );

        if ( logger.isDebugEnabled() )
        {
        	sslSock.addHandshakeCompletedListener(new HandshakeCompletedCallbackHandler(sslSock));

            logCipherSuites("EasySSLSocketFactory-layeredSocket-EnabledCipherSuites", sslSock.getEnabledCipherSuites());
            logProtocols("EasySSLSocketFactory-layeredSocket-EnabledProtocols", sslSock.getEnabledProtocols());
        }

        sslSock.startHandshake();
        return sslSock;
    }

    /**
     * Create a new Socket object. This method gets called by the Layered Socket Factory as part of setting up the HTTP connection.
     *
     * @param httpContext - the http context
     * @return a newly created Socket object.
     */
    @Override
    public Socket createSocket(HttpContext httpContext) throws IOException
    {
        Socket socket = SocketFactory.getDefault().createSocket();
        socket.setSoTimeout( DEFAULT_SOCKET_TIMEOUT );
        return socket;
    }

    /**
     * This method is called by the Layered Socket Factory before startHandShake is called (in cases where we are creating a plain Socket object) to
     * establish a physical socket connection.
     */
    @Override
    public Socket connectSocket(final int connectTimeout, final Socket socket, final HttpHost httpHost, final InetSocketAddress remoteAddress, final InetSocketAddress localAddress, final HttpContext httpContext)
                                throws IOException
    {
        Socket sock = socket != null ? socket : createSocket(httpContext);
        if ( localAddress != null )
        {
            sock.bind(localAddress);
        }
        try
        {
            sock.connect(remoteAddress, connectTimeout);
        }
        catch ( IOException ex )
        {
            try
            {
                sock.close();
            }
            catch ( IOException e )
            {
            }
            throw ex;
        }
        if ( sock instanceof SSLSocket )
        {
            SSLSocket sslSocket = (SSLSocket) sock;
            if ( logger.isDebugEnabled() )
            {
            	sslSocket.addHandshakeCompletedListener(new HandshakeCompletedCallbackHandler(sslSocket));

                logCipherSuites("EasySSLSocketFactory-EnabledCipherSuites", sslSocket.getEnabledCipherSuites());
                logProtocols("EasySSLSocketFactory-EnabledProtocols", sslSocket.getEnabledProtocols());
            }
            sslSocket.startHandshake();
            return sock;
        }
        else
        {
            if ( logger.isDebugEnabled() )
            {
                logger.debug("Changing socket into SSLSocket: " + sock);
            }
            return createLayeredSocket(sock, httpHost.getHostName(), remoteAddress.getPort(), httpContext);
        }
    }

    /**
     * Print the cipher suites to the log.
     * @param prefix - the prefix describing the cipher suites.
     * @param cipherSuites - the cipher suites.
     */
    protected final void logCipherSuites(String prefix, String[] cipherSuites)
    {
        if ( logger.isDebugEnabled() )
        {
            logger.debug( "SSL CipherSuites for: " + prefix + " - " + Arrays.toString(cipherSuites) );
        }
    }

    /**
     * Print the SSL protocols to the log.
     * @param prefix - the prefix describing the protocols.
     * @param sslProtocols - the protocol list.
     */
    protected final void logProtocols(String prefix, String[] sslProtocols)
    {
        if ( logger.isDebugEnabled() )
        {
            logger.debug( "SSL Protocols for: " + prefix + " - " + Arrays.toString(sslProtocols) );
        }
    }
}
