/*
 * Wraps an existing X509KeyManager so that client authentication always picks one fixed alias.
 * Alias listings, the server-side choice, certificate chains and private keys still come from the
 * delegate. The TLS layer then asks the delegate for the chain and key of the alias that
 * chooseClientAlias returned.
 */
package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * Key manager that presents the client certificate of one configured key alias; everything else is
 * delegated.
 */
public class KeyAliasBasedX509KeyManager implements X509KeyManager {

    private final X509KeyManager delegate;
    private final String alias;
    private final ILogger logger;

    public KeyAliasBasedX509KeyManager(X509KeyManager delegate, String alias, ILogger logger) {
        this.delegate = delegate;
        this.alias = alias;
        this.logger = logger;
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        // The key types and issuers the server asked for are ignored, so the configured alias is
        // returned whether or not it matches them; a null alias is returned as is.
        if (logger.isDebugEnabled()) {
            logger.debug("Choosing configured client key alias: " + alias);
        }
        return alias;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return delegate.getClientAliases(keyType, issuers);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return delegate.getServerAliases(keyType, issuers);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return delegate.chooseServerAlias(keyType, issuers, socket);
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return delegate.getCertificateChain(alias);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        return delegate.getPrivateKey(alias);
    }
}
