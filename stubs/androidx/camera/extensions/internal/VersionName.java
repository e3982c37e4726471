// Stand-in for CameraX's extensions VersionName (camera-extensions is not on the class path): a version text.
package androidx.camera.extensions.internal;

public final class VersionName {
    private final String version;

    public VersionName(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}
