// Stand-in for Baidu location's LocationClient: reports the place set in the onemedia.location.* system properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Posts one fix to the listeners on the main thread: the city in onemedia.location.city (null
     * when unset) at onemedia.location.latitude / onemedia.location.longitude (0 when unset).
     */
    public void start() {
        started = true;
        String city = System.getProperty("onemedia.location.city");
        final BDLocation location = new BDLocation(city == null || city.isEmpty() ? null : city,
                Double.parseDouble(System.getProperty("onemedia.location.latitude", "0")),
                Double.parseDouble(System.getProperty("onemedia.location.longitude", "0")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
