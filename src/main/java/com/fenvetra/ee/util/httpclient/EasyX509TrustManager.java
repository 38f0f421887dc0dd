package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.logging.ILogger;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for the controller connection. Server certificates are validated by the default trust
 * manager over the given key store (the JDK's trust store when it is null). Whether a failed default
 * validation is fatal depends on the flags: it is when default validation is forced or asked for
 * ({@link TrustManagerShouldDoDefaultValidation#TRUE}); otherwise the certificate is only checked to be
 * within its validity period.
 */
public class EasyX509TrustManager implements X509TrustManager {

    private final X509TrustManager standardTrustManager;
    private final ILogger logger;
    private final boolean defaultValidationRequired;
    private final TrustManagerShouldDoDefaultValidation shouldDoDefaultValidation;

    public EasyX509TrustManager(KeyStore keystore, ILogger logger, boolean forceDefaultSSLCertificateValidation,
                                TrustManagerShouldDoDefaultValidation trustManagerShouldDoDefaultValidation)
            throws NoSuchAlgorithmException, KeyStoreException {
        this.logger = logger;
        this.shouldDoDefaultValidation = trustManagerShouldDoDefaultValidation == null
                ? TrustManagerShouldDoDefaultValidation.UNSPECIFIED : trustManagerShouldDoDefaultValidation;
        this.defaultValidationRequired = forceDefaultSSLCertificateValidation
                || this.shouldDoDefaultValidation == TrustManagerShouldDoDefaultValidation.TRUE;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        X509TrustManager found = null;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchAlgorithmException("No X509TrustManager available");
        }
        this.standardTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (shouldDoDefaultValidation == TrustManagerShouldDoDefaultValidation.FALSE && !defaultValidationRequired) {
            checkValidity(chain);
            return;
        }
        try {
            standardTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            if (defaultValidationRequired) {
                throw e;
            }
            logger.warn("Default validation of the server certificate failed, accepting it: " + e.getMessage());
            checkValidity(chain);
        }
    }

    private void checkValidity(X509Certificate[] chain) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("No server certificate");
        }
        chain[0].checkValidity();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
