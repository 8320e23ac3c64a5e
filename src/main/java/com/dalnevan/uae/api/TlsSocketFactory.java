/*
 * Wraps the platform TLS socket factory: the constructor builds an SSLContext around the default
 * X509 trust manager, and each createSocket overload delegates to that context's factory and then
 * passes the new socket through enableTls. getTrustManager returns the same trust manager the
 * context was built with, so a client that needs both the factory and its trust manager gets a
 * matching pair. Cipher suites are left entirely to the delegate.
 */
package com.dalnevan.uae.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory that turns on TLS 1.2 (and 1.3 where the platform has it) on every socket, with
 * the platform's default trust manager.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Protocols to enable, in this order; only those a socket reports as supported are turned on.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.3"};

    private final SSLSocketFactory delegate;
    private final X509TrustManager trustManager;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        try {
            // A null KeyStore makes the factory load the platform's default trust anchors.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (KeyStoreException e) {
            // KeyStoreException is rewrapped so the constructor declares only the two checked
            // exceptions in its signature.
            throw new KeyManagementException(e);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom let the installed providers supply defaults;
        // only the trust manager is fixed here.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    private Socket enableTls(Socket socket) {
        // Sockets that are not SSLSocket pass through unchanged.
        if (socket instanceof SSLSocket) {
            // Example: a socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends with only TLSv1.2
            // enabled, since TLSv1.3 is not in its supported list and the older protocols are not
            // in PROTOCOLS.
            java.util.List<String> supported = java.util.Arrays.asList(((SSLSocket) socket).getSupportedProtocols());
            java.util.List<String> enabled = new java.util.ArrayList<>();
            for (String protocol : PROTOCOLS) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // If neither protocol is supported, the socket keeps its default enabled set instead
            // of being given an empty list.
            if (!enabled.isEmpty()) {
                ((SSLSocket) socket).setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket s; autoClose decides whether closing the returned
        // socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
