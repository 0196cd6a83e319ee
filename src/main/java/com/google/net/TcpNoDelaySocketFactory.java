/*
 * SSL socket factory that passes each createSocket variant to a wrapped factory, then sets
 * TCP_NODELAY on the new socket from the web socket object's _tcpNoDelay field. The flag is read
 * each time a socket is created, so a later change affects only sockets made after it. Every
 * public override forwards to a named helper, and the helper calls the delegate. Cipher suite
 * lists come straight from the delegate.
 */
package com.google.net;

import com.cocos.lib.websocket.CocosWebSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TcpNoDelaySocketFactory extends SSLSocketFactory {

  public final SSLSocketFactory delegate;
  public final CocosWebSocket socket;

  public Socket connectAddress(InetAddress address, int port) throws IOException {
    // The delegate must return an SSLSocket, or this cast throws a ClassCastException before the
    // option is set.
    Socket created = (SSLSocket) this.delegate.createSocket(address, port);
    created.setTcpNoDelay(this.socket._tcpNoDelay);
    return created;
  }

  public Socket connectAddressFrom(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket created = (SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort);
    created.setTcpNoDelay(this.socket._tcpNoDelay);
    return created;
  }

  public Socket connectHost(String host, int port) throws IOException {
    Socket created = (SSLSocket) this.delegate.createSocket(host, port);
    created.setTcpNoDelay(this.socket._tcpNoDelay);
    return created;
  }

  public Socket connectHostFrom(String host, int port, InetAddress localAddress, int localPort) throws IOException {
    Socket created = (SSLSocket) this.delegate.createSocket(host, port, localAddress, localPort);
    created.setTcpNoDelay(this.socket._tcpNoDelay);
    return created;
  }

  public Socket layerSocket(Socket plain, String host, int port, boolean autoClose) throws IOException {
    // Layers TLS over an already connected plain socket; with autoClose true, closing the TLS
    // socket also closes the plain one.
    Socket created = (SSLSocket) this.delegate.createSocket(plain, host, port, autoClose);
    created.setTcpNoDelay(this.socket._tcpNoDelay);
    return created;
  }

  public String[] defaultCipherSuites() {
    return this.delegate.getDefaultCipherSuites();
  }

  public String[] supportedCipherSuites() {
    return this.delegate.getSupportedCipherSuites();
  }

  /**
   * These overrides are what callers of the factory reach, and each one only forwards to its
   * helper above.
   */
  public Socket createSocket(InetAddress address, int port) throws IOException {
    return this.connectAddress(address, port);
  }

  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return this.connectAddressFrom(address, port, localAddress, localPort);
  }

  public Socket createSocket(String host, int port) throws IOException {
    return this.connectHost(host, port);
  }

  public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
    return this.connectHostFrom(host, port, localAddress, localPort);
  }

  public Socket createSocket(Socket plain, String host, int port, boolean autoClose) throws IOException {
    return this.layerSocket(plain, host, port, autoClose);
  }

  /**
   * Both cipher getters end at the delegate through the helper methods.
   */
  public String[] getDefaultCipherSuites() {
    return this.defaultCipherSuites();
  }

  public String[] getSupportedCipherSuites() {
    return this.supportedCipherSuites();
  }

  /**
   * Both arguments are stored as given; the web socket's flag is read again for each new socket.
   */
  public TcpNoDelaySocketFactory(CocosWebSocket webSocket, SSLSocketFactory factory) {
    this.socket = webSocket;
    this.delegate = factory;
  }
}
