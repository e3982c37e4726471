// Stand-in for the video SDK's dynamic-view animation helper: the owner the update listeners of this package
// keep; they use nothing of it.
package com.mbridge.msdk.video.dynview.animation;

public class ViewAnimationHelper {
}
