// Stand-in for Play services' internals: where an installed pack and its assets are.
package assetpacks;

public final class PackLocation {
    public final int kind;
    public final String path;
    public final String assetsPath;

    public PackLocation(int kind, String path, String assetsPath) {
        this.kind = kind;
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
