package com.fennerel.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.fennerel.crossyskyguriko.CrossySkyMainActivity;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Hace una prueba de conexion leve para saber si realmente hay una conexion de Internet
 */
public class ConnectionFactory extends SSLSocketFactory {

    //se le agrega un SSLContext de tipo TLS
    SSLContext sslContext = SSLContext.getInstance("TLS");

    /**
     * The truststore goes only to the base class; sockets from both createSocket overrides come
     * from sslContext, which uses the platform's default trust managers.
     */
    public ConnectionFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // los certificados del servidor se validan con los trust managers por defecto de la plataforma
        sslContext.init(null, null, null);
    }

    /**
     * Delegates socket creation to the socket factory of sslContext.
     * @return unSocket
     * @throws IOException
     */
    @Override
    public Socket createSocket() throws IOException {
        // Creates an unconnected socket; the caller connects it later.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket (for example, one opened through a proxy) in TLS for
        // the given host and port.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    /**
     * Comprueba si hay una red activa, conectada y disponible.
     * @return true si hay conexion
     */
    public static boolean isNetworkOnline() {
        // Any exception in this block, including one from a null activity or service, ends in a
        // false result rather than reaching the caller.
        try
        {
            // This logs only; execution continues even when the activity is null.
            if (CrossySkyMainActivity._self == null) {
                Log.d("EXT_checkConnection","EXT_checkConnection CrossySkyMainActivity._self");
            }
            Activity currentActivity = CrossySkyMainActivity._self;
            if (currentActivity == null) {
                Log.d("EXT_checkConnection","EXT_checkConnection currentActivity == null");
            }
            //llamamos a current activity y al servicio connectivity
            ConnectivityManager cm = (ConnectivityManager)currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null value here means there is no default network at all.
            NetworkInfo i = cm.getActiveNetworkInfo();
            if (i == null) {
                Log.d("EXT_checkConnection","EXT_checkConnection i == null");
                return false;
            }
            // All three checks must pass; each failure logs its own message so the log shows which
            // check failed.
            if (!i.isConnected()) {
                Log.d("EXT_checkConnection","EXT_checkConnection !i.isConnected()");
                return false;
            }
            if (!i.isAvailable()) {
                Log.d("EXT_checkConnection","EXT_checkConnection !i.isAvailable()");
                return false;
            }
            Log.d("EXT_checkConnection","EXT_checkConnection Works connection");
            return true;
        }
        catch ( Exception e ) {
            Log.d("isNetworkOnline", "Result: " + e.getMessage());

        }
        return false;
    }

}
