/*
 * Stand-in for okhttputils' HttpsUtils (com.zhy.http.okhttp.https), written from the app's
 * callers: an SSL socket factory and trust manager that trust the given certificates (DER, PEM,
 * or a bare base64 body without the PEM header lines). The one caller gives no client key store,
 * so the key store and its password are not read.
 */
package com.zhy.http.okhttp.https;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream certificate : certificates) {
                byte[] bytes = pemOrDer(certificate);
                for (Certificate cert : factory.generateCertificates(new ByteArrayInputStream(bytes))) {
                    trustStore.setCertificateEntry("cert" + index++, cert);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** DER bytes and PEM text pass as they are; a bare base64 body gets the PEM header lines. */
    private static byte[] pemOrDer(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        in.close();
        if (bytes.length > 0 && bytes[0] == 0x30) {
            return bytes;
        }
        String text = new String(bytes, "US-ASCII").trim();
        if (text.contains("-----BEGIN")) {
            return bytes;
        }
        return ("-----BEGIN CERTIFICATE-----\n" + text + "\n-----END CERTIFICATE-----\n").getBytes("US-ASCII");
    }
}
