/*
 * Sends text messages as single UDP datagrams through one lazily created shared instance; init
 * stores a default host and port that the shorter send overloads reuse, so it must be called
 * before them.
 */
package com.yc.dwf720.log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class LogSDK {
    public static LogSDK sInstance;
    private String mIp;
    private int mPort;

    public static LogSDK getInstance() {
        if (sInstance == null) {
            synchronized (LogSDK.class) {
                if (sInstance == null) {
                    sInstance = new LogSDK();
                }
            }
        }
        return sInstance;
    }

    public void init(String host, int port) {
        this.mIp = host;
        this.mPort = port;
    }


    public void send(String msg) {
        send(mIp, mPort, msg);
    }

    public void send(int port, String msg) {
        send(mIp, port, msg);
    }

    public void send(String host, int port, String msg) {
        // Each call opens and closes its own socket, and any error, including a failed host
        // lookup, is printed and swallowed, so callers get no failure signal.
        DatagramSocket socket = null;
        try {
            InetAddress desAddress = InetAddress.getByName(host);
            socket = new DatagramSocket();
            // getBytes uses the platform default charset, and the whole message goes into one
            // datagram.
            DatagramPacket packet = new DatagramPacket(msg.getBytes(), msg.getBytes().length, desAddress, port);
            socket.setBroadcast(true);
            socket.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

    }
}
