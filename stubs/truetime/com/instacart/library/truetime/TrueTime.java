// Stand-in for the unserved TrueTime library (com.instacart.library.truetime): network time over NTP with commons-net.
package com.instacart.library.truetime;

import android.os.SystemClock;
import android.util.Log;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Asks the named NTP hosts, in the order given, for the time. The first answer that passes the
 * delay limits is kept together with the device's elapsed-realtime clock at that moment, so
 * {@link #now()} keeps giving network time even when the user changes the device clock.
 */
public class TrueTime {

    private static final String TAG = "TrueTime";

    private static final Object LOCK = new Object();
    /** Network time in ms at the moment of the accepted answer; valid only when initialized. */
    private static long sNtpTimeAtSync;
    /** SystemClock.elapsedRealtime() at the moment of the accepted answer. */
    private static long sElapsedAtSync;
    private static boolean sInitialized;

    private final List<String> ntpHosts = new ArrayList<>();
    private boolean loggingEnabled;
    private float rootDelayMax = Float.MAX_VALUE;
    private float serverResponseDelayMax = Float.MAX_VALUE;
    private int connectionTimeout = 30_000;

    private TrueTime() {
    }

    public static TrueTime build() {
        return new TrueTime();
    }

    public TrueTime withNtpHost(String ntpHost) {
        ntpHosts.add(ntpHost);
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    public TrueTime withRootDelayMax(float rootDelayMaxMs) {
        rootDelayMax = rootDelayMaxMs;
        return this;
    }

    public TrueTime withServerResponseDelayMax(float serverResponseDelayMaxMs) {
        serverResponseDelayMax = serverResponseDelayMaxMs;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMs) {
        connectionTimeout = timeoutMs;
        return this;
    }

    /**
     * Queries the hosts one after another until one gives a usable answer.
     *
     * @throws IOException when no host answers, or every answer exceeds the delay limits
     */
    public void initialize() throws IOException {
        if (ntpHosts.isEmpty()) {
            throw new IOException("No NTP host given");
        }
        IOException lastError = null;
        for (String host : ntpHosts) {
            try {
                requestTime(host);
                return;
            } catch (IOException e) {
                lastError = e;
                if (loggingEnabled) {
                    Log.w(TAG, "NTP host " + host + " failed: " + e.getMessage());
                }
            }
        }
        throw lastError;
    }

    private void requestTime(String host) throws IOException {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(connectionTimeout);
        try {
            client.open();
            TimeInfo info = client.getTime(InetAddress.getByName(host));
            long elapsedAtReturn = SystemClock.elapsedRealtime();
            info.computeDetails();
            NtpV3Packet message = info.getMessage();
            Long delay = info.getDelay();
            Long offset = info.getOffset();
            if (delay == null || offset == null) {
                throw new IOException("Incomplete NTP answer from " + host);
            }
            double rootDelay = message.getRootDelayInMillisDouble();
            if (rootDelay > rootDelayMax) {
                throw new IOException("Root delay " + rootDelay + " ms over " + rootDelayMax + " ms from " + host);
            }
            if (delay > serverResponseDelayMax) {
                throw new IOException("Response delay " + delay + " ms over " + serverResponseDelayMax + " ms from " + host);
            }
            // The offset corrects the device clock read when the answer came back.
            long ntpTime = info.getReturnTime() + offset;
            synchronized (LOCK) {
                sNtpTimeAtSync = ntpTime;
                sElapsedAtSync = elapsedAtReturn;
                sInitialized = true;
            }
            if (loggingEnabled) {
                Log.d(TAG, "Synced with " + host + ": offset " + offset + " ms, delay " + delay + " ms");
            }
        } finally {
            client.close();
        }
    }

    public static boolean isInitialized() {
        synchronized (LOCK) {
            return sInitialized;
        }
    }

    /**
     * @throws IllegalStateException when no NTP answer has been taken yet
     */
    public static Date now() {
        synchronized (LOCK) {
            if (!sInitialized) {
                throw new IllegalStateException("TrueTime was not initialized successfully yet");
            }
            return new Date(sNtpTimeAtSync + (SystemClock.elapsedRealtime() - sElapsedAtSync));
        }
    }
}
