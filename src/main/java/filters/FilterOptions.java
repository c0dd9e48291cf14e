package filters;

/** Options passed on to a filter's validator. */
public class FilterOptions {
}
