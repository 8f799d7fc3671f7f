// Stand-in for the unserved simple-location-tracker library (fr.quentinklein.slt): the settings of a LocationTracker.
package fr.quentinklein.slt;

/**
 * Which providers a {@link LocationTracker} listens to, how often it wants updates and how long it
 * waits for the first fix. A timeout of -1 means no timeout.
 */
public class TrackerSettings {

    private boolean useGPS = true;
    private boolean useNetwork = true;
    private boolean usePassive = true;
    private long timeBetweenUpdates = 5 * 60 * 1000;
    private float metersBetweenUpdates = 100;
    private int timeout = 5 * 60 * 1000;

    public TrackerSettings setUseGPS(boolean useGPS) {
        this.useGPS = useGPS;
        return this;
    }

    public TrackerSettings setUseNetwork(boolean useNetwork) {
        this.useNetwork = useNetwork;
        return this;
    }

    public TrackerSettings setUsePassive(boolean usePassive) {
        this.usePassive = usePassive;
        return this;
    }

    public TrackerSettings setTimeBetweenUpdates(long timeBetweenUpdates) {
        this.timeBetweenUpdates = timeBetweenUpdates;
        return this;
    }

    public TrackerSettings setMetersBetweenUpdates(float metersBetweenUpdates) {
        this.metersBetweenUpdates = metersBetweenUpdates;
        return this;
    }

    public TrackerSettings setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public boolean shouldUseGPS() {
        return useGPS;
    }

    public boolean shouldUseNetwork() {
        return useNetwork;
    }

    public boolean shouldUsePassive() {
        return usePassive;
    }

    public long getTimeBetweenUpdates() {
        return timeBetweenUpdates;
    }

    public float getMetersBetweenUpdates() {
        return metersBetweenUpdates;
    }

    public int getTimeout() {
        return timeout;
    }
}
