package com.lorbedor.presentation.util.imageloader;

/**
 * Images in rich text.
 */
public class ImageUtil {
    /**
     * Images in rich text show as their names: &lt;img src="a/b.png"&gt; becomes [b.png].
     */
    public static String replaceImageTextWithImageName(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<img[^>]*src=\"(?:[^\"]*/)?([^\"/]*)\"[^>]*>", "[$1]");
    }
}
