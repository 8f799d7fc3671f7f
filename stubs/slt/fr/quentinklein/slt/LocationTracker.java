// Stand-in for the unserved simple-location-tracker library (fr.quentinklein.slt): location updates from LocationManager.
package fr.quentinklein.slt;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Listens to the providers the settings name and hands each fix to {@link #onLocationFound}. When
 * no fix arrives within the settings' timeout, listening goes on and {@link #onTimeout} is called
 * once. Callbacks run on the looper of the thread that called {@link #startListening}, or on the
 * main looper when that thread has none.
 */
public abstract class LocationTracker implements LocationListener {

    private final Context context;
    private final TrackerSettings settings;
    private final LocationManager locationManager;
    private Handler handler;
    private boolean listening;
    private boolean locationFound;

    private final Runnable timeoutRunnable = () -> {
        if (listening && !locationFound) {
            onTimeout();
        }
    };

    public LocationTracker(Context context) {
        this(context, new TrackerSettings());
    }

    public LocationTracker(Context context, TrackerSettings settings) {
        this.context = context;
        this.settings = settings;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final synchronized void startListening() {
        if (listening) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("No location permission granted");
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        listening = true;
        locationFound = false;
        if (settings.shouldUseGPS()) {
            request(LocationManager.GPS_PROVIDER, looper);
        }
        if (settings.shouldUseNetwork()) {
            request(LocationManager.NETWORK_PROVIDER, looper);
        }
        if (settings.shouldUsePassive()) {
            request(LocationManager.PASSIVE_PROVIDER, looper);
        }
        if (settings.getTimeout() != -1) {
            handler.postDelayed(timeoutRunnable, settings.getTimeout());
        }
    }

    @SuppressWarnings("MissingPermission")
    private void request(String provider, Looper looper) {
        if (locationManager.getAllProviders().contains(provider)) {
            locationManager.requestLocationUpdates(provider, settings.getTimeBetweenUpdates(),
                    settings.getMetersBetweenUpdates(), this, looper);
        }
    }

    public final synchronized void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        locationManager.removeUpdates(this);
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    public final synchronized boolean isListening() {
        return listening;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (!listening) {
            return;
        }
        locationFound = true;
        handler.removeCallbacks(timeoutRunnable);
        onLocationFound(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public abstract void onLocationFound(Location location);

    public abstract void onTimeout();
}
