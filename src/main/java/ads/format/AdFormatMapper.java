package ads.format;

public abstract class AdFormatMapper {
    /** Таблица соответствия форматов рекламы для switch */
    public static final int[] SWITCH_MAP;

    static {
        // One slot per enum constant; slots not set below stay 0.
        int[] map = new int[AdFormat.values().length];
        try {
            AdFormat format = AdFormat.BANNER;
            // Fixed indices 0 to 3 need at least four AdFormat constants, otherwise class
            // initialization throws ArrayIndexOutOfBoundsException.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat format = AdFormat.BANNER;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat format = AdFormat.BANNER;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat format = AdFormat.BANNER;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = map;
    }

    public AdFormatMapper() {
    }
}
