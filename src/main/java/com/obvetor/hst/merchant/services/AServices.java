/*
 * Declares a Service whose only code is onBind returning null, so binding clients get no binder
 * and it simply runs while started.
 */
package com.obvetor.hst.merchant.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started service of the demo screen TestActivity (startService). It does no work of its own, so
 * it only runs; it cannot be bound.
 */
public class AServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
