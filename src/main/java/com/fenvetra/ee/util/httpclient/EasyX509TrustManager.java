/*
 * Builds an X509TrustManager for outgoing TLS connections by wrapping the platform's default trust
 * manager. The constructor decides once, from the force flag and the enum setting, whether server
 * chains get full default validation. checkServerTrusted then either hands the chain to the
 * wrapped manager or checks only the date range of the first certificate. Client checks and the
 * list of accepted issuers always go to the wrapped manager.
 */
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
 * manager over the given key store (the JDK's trust store when it is null), unless default validation is
 * turned off ({@link TrustManagerShouldDoDefaultValidation#FALSE}) and not forced: then the certificate is
 * only checked to be within its validity period.
 */
public class EasyX509TrustManager implements X509TrustManager {

    private final X509TrustManager standardTrustManager;
    private final boolean defaultValidationRequired;

    public EasyX509TrustManager(KeyStore keystore, ILogger logger, boolean forceDefaultSSLCertificateValidation,
                                TrustManagerShouldDoDefaultValidation trustManagerShouldDoDefaultValidation)
            throws NoSuchAlgorithmException, KeyStoreException {
        // True when forced, or when the setting is anything but FALSE, including null; so only the
        // pair (false, FALSE) turns full validation off.
        this.defaultValidationRequired = forceDefaultSSLCertificateValidation
                || trustManagerShouldDoDefaultValidation != TrustManagerShouldDoDefaultValidation.FALSE;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        X509TrustManager found = null;
        // The first X509TrustManager among the factory's managers is used; if none is found,
        // construction fails with NoSuchAlgorithmException.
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
        if (!defaultValidationRequired) {
            checkValidity(chain);
            return;
        }
        standardTrustManager.checkServerTrusted(chain, authType);
    }

    /**
     * Checks only chain[0], the server's own certificate, against the current time. checkValidity
     * throws CertificateExpiredException or CertificateNotYetValidException, both
     * CertificateExceptions, so the caller sees the same exception type as for a rejected chain.
     */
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
