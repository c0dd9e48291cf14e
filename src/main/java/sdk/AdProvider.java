package sdk;

/** Supplies the ad instances that an ad unit loads. */
public interface AdProvider {
}
