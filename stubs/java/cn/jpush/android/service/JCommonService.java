// Stand-in for the JPush client (cn.jpush.android), not served here: own code, called members only.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service base for the app's push service; it does nothing here. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
