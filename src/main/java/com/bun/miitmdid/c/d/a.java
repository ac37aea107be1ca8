/*
 * Implements InnerIdSupplier with every interface method, the private b() and the static access$
 * helpers declared native, so all behaviour runs in native code. The Java side only keeps the
 * constructor's context, a flag, three strings and a listener for native code to reach through
 * this instance.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

// Class, member and field names are bound by the native library and must stay as they are.
public class a implements InnerIdSupplier {

    private Context a;
    private boolean e = false;
    private String b = "";
    private String c = "";
    private String d = "";
    private SupplierListener f;

    /**
     * Stores only the context; other fields keep their declared starting values.
     */
    public a(Context context) {
        this.a = context;
    }

    static native Context access$3000(a supplier);

    static native String access$3100(a supplier, String value);

    private native void b();

    static native void access$3200(a supplier);

    @Override
    public native boolean a();

    @Override
    public native void a(SupplierListener supplierListener);

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();
}
