package listeners;

import y1.c_2;

/**
 * Banner events need no handling here.
 */
public final class BannerAdListener extends c_2 {
}
