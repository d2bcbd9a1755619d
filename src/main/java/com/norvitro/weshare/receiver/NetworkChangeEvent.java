/*
 * Holds a single connection flag passed in at construction.
 */
package com.norvitro.weshare.receiver;

public class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
