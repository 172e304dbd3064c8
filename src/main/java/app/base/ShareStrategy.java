package app.base;

/**
 * How a share runs: SDK through the channel, SYS and SYS_OPT through the system share sheet.
 */
public enum ShareStrategy {
    SDK("sdk"), SYS("sys"), TOKEN("token"), SYS_OPT("sys_opt"), IMAGE("image"), VIDEO("video");

    private final String value;

    ShareStrategy(String value) {
        this.value = value;
    }

    /**
     * The strategy of that name; null for an unknown one.
     */
    public static ShareStrategy fromString(String value) {
        for (ShareStrategy strategy : values()) {
            // Calling equals on the constant's value lets a null argument fall through to the null
            // result instead of throwing.
            if (strategy.value.equals(value)) {
                return strategy;
            }
        }
        return null;
    }
}
