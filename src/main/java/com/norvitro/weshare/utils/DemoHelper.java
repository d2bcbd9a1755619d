/*
 * Requests device identifiers from the miitmdid SDK and hands them to a listener. getDeviceIds
 * starts the SDK with this object as the callback and logs the returned code. The SDK later calls
 * OnSupport, which builds a text block of the three ids. It passes that block, then the OAID
 * alone, to the listener.
 */
package com.norvitro.weshare.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class DemoHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    public DemoHelper(AppIdsUpdater lisener) {
        _listener = lisener;
    }

    public void getDeviceIds(Context cxt) {
        long timeCost = System.currentTimeMillis();
        int errCode = CallFromReflect(cxt);
        timeCost = System.currentTimeMillis() - timeCost;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier nothing is reported, so the listener may never be called.
        if (_supplier == null) {
            return;
        }

        String OAID = _supplier.getOAID();
        String VAID = _supplier.getVAID();
        String AAID = _supplier.getAAID();
        String oaid = "OAID: " + OAID;
        String vaid = "VAID: " + VAID;
        String aaid = "AAID: " + AAID;

        // The lines read like "support: true" followed by one per id; a null id shows as "null"
        // through string concatenation.
        String idstext = "support: " + (isSupport? "true" : "false") + "\n";
        idstext += oaid + "\n";
        idstext += vaid + "\n";
        idstext += aaid + "\n";

        if (_listener != null) {
            _listener.OnIdsAvalid(idstext);
            _listener.OnIdsAvalids(OAID);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);

        void OnIdsAvalids(String ids);
    }
}
