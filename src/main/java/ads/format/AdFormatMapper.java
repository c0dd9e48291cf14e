package ads.format;

public abstract class AdFormatMapper {
    /** Таблица соответствия форматов рекламы для switch */
    public static final int[] SWITCH_MAP;

    static {
        // One slot per enum constant; slots not set below stay 0.
        int[] map = new int[AdFormat2.values().length];
        try {
            AdFormat2 format = AdFormat2.BANNER;
            // Fixed indices 0 to 3 need at least four AdFormat2 constants, otherwise class
            // initialization throws ArrayIndexOutOfBoundsException.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat2 format = AdFormat2.BANNER;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat2 format = AdFormat2.BANNER;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdFormat2 format = AdFormat2.BANNER;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = map;
    }

    public AdFormatMapper() {
    }
}
