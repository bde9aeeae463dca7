/*
 * Empty base type passed to LoaderException constructors, which ignore it.
 */
package cronet.loader;

public abstract class LoaderContext {
}
