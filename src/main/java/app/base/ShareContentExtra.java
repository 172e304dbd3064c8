package app.base;

/**
 * Channel-specific data that rides along with a share.
 */
public class ShareContentExtra {
    /**
     * Held as Object, so a reader casts it to the type it expects.
     */
    private Object extraData;

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
