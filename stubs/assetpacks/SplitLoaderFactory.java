// Stand-in for Play services' internals: the factory of split loaders.
package assetpacks;

public interface SplitLoaderFactory {
    SplitLoader create();
}
