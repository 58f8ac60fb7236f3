/* Plain stand-in for the Baidu Map/Location SDK (host location service, not rebuilt): the location is what a run sets. */
package com.baidu.location;

/** How a {@link LocationClient} should locate; the stand-in ignores it (it answers with the run's location). */
public class LocationClientOption {

    public LocationClientOption() {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Ignored; the real option takes the interval between fixes.
     */
    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }
}
