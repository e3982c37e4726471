// Stand-in for CameraX's ExtensionsManager (camera-extensions is not on the class path): a(...) is the body of
// its getInstanceAsync resolver: it completes the future with a manager for the camera provider and version.
package androidx.camera.extensions;

import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExtensionsManager {
    public final VersionName version;
    public final CameraProvider cameraProvider;

    private ExtensionsManager(VersionName version, CameraProvider cameraProvider) {
        this.version = version;
        this.cameraProvider = cameraProvider;
    }

    public static Object a(VersionName version, Context context, CameraProvider cameraProvider, CallbackToFutureAdapter.Completer completer) {
        completer.set(new ExtensionsManager(version, cameraProvider));
        return "Initialize extensions";
    }
}
