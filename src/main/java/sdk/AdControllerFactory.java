package sdk;

/** Makes the controller that loads and shows one ad of an ad unit. */
public interface AdControllerFactory {
}
