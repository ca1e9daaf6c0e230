package okhttp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 *
 * Holds an SSL socket factory and a hostname verifier that use
 * the platform's default checks, next to the client's original ones.
 *
 * */
public class TrustAllSslConfig {

    // TrustManager of the platform's default trust store.
    private final X509TrustManager trustAllManager = defaultTrustManager();

    // HostnameVerifier of the platform.
    private final HostnameVerifier trustAllHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Must stay declared after trustAllManager: field initializers run in order, and
     * createSslSocketFactory reads that field.
     */
    private final SSLSocketFactory sslSocketFactory = createSslSocketFactory();

    private final OkHttpClient client;

    private final HostnameVerifier hostnameVerifier;

    private final SSLSocketFactory socketFactory;

    /**
     *
     * Keeps the client's original SSL socket factory and hostname verifier.
     *
     * @param client whose settings are read.
     *
     * */
    public TrustAllSslConfig(OkHttpClient client) {
        this.client = client;

        // The client's own factory and verifier are read once, here. They are kept apart from the
        // ones built by this class.
        socketFactory = client.sslSocketFactory();

        hostnameVerifier = client.hostnameVerifier();
    }

    /**
     * Initializing with a null KeyStore makes the factory use the platform's default trust store.
     * Returns its first X509TrustManager, and throws IllegalStateException if there is none.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * The default manager is the only trust manager. A null key manager array means no client
     * certificate is offered. Any failure is rethrown unchecked, so construction fails outright.
     */
    private SSLSocketFactory createSslSocketFactory() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[] {trustAllManager};
            // Install the default trust manager
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with the default manager
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
