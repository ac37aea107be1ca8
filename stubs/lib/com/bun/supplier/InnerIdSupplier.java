package com.bun.supplier;

/**
 * Stand-in for the OAID SDK's interface (the vendor's library is not here): the members that
 * com.bun.miitmdid.c.d.a implements.
 */
public interface InnerIdSupplier {

    boolean a();

    void a(SupplierListener supplierListener);

    String getAAID();

    String getOAID();

    String getUDID();

    String getVAID();

    boolean isSupported();

    void shutDown();
}
