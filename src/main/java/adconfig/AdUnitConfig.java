package adconfig;

/** The settings of one ad unit. */
public class AdUnitConfig {
}
