// Stand-in for JPush's JCommonService (push SDK not served here): the service the app subclasses
// so the SDK can run under the app's own component. There is no push channel here, so it offers
// no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
