/*
 * Adapts a given SSLContext to the Apache client's SSLSocketFactory, so https sockets come from
 * that context while hostname checks use the verifier set on the base class. The field's initial
 * TLS instance is replaced by the constructor argument, so every socket is made by the context
 * passed in.
 */
package com.elvetra.libs.prefs;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {


    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(SSLContext ctx, KeyStore keyStore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(keyStore);
        this.sslContext = ctx;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps the already connected plain socket in TLS for the given host and port, then checks
        // the host name against the server certificate. A mismatch throws an IOException and the
        // socket is not returned.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
