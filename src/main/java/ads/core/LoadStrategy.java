package ads.core;

/** How an ad unit loads its instances. */
public class LoadStrategy {
}
