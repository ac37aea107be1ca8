package com.bun.supplier;

/**
 * Stand-in for the OAID SDK's interface (the vendor's library is not here): what
 * com.bun.miitmdid.c.d.a takes.
 */
public interface SupplierListener {
}
