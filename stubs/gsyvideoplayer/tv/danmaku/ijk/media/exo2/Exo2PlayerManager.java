// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2): the ExoPlayer decoder choice (nothing decodes here).
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
