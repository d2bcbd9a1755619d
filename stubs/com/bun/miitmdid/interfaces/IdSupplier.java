// Stand-in for the MSA device-id SDK (com.bun.miitmdid): the ids read from the device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
