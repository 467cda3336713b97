// This project's replacement of the outside library class com.sybase.util.ImageLoader, written from
// its callers. An image is the resource <name><size>.png or .gif beside the anchor class, where the
// kind gives the size: 1000 tool bar and 1001/1003 small (16), 1002 large (32), 1004 the name as
// given. A missing image gives a transparent placeholder of that size (for 1004 the digits that
// end the name, else 16), so no icon is ever null.
package com.sybase.util;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class ImageLoader {
    private static final Map _cache = new HashMap();

    public static ImageIcon getImageIcon(Class anchor, String name, int kind) {
        String key = (anchor == null ? "" : anchor.getName()) + "/" + name + "/" + kind;
        synchronized (_cache) {
            ImageIcon icon = (ImageIcon) _cache.get(key);
            if (icon == null) {
                icon = load(anchor, name, kind);
                _cache.put(key, icon);
            }
            return icon;
        }
    }

    public static Image getImage(Class anchor, String name, int kind) {
        return getImageIcon(anchor, name, kind).getImage();
    }

    private static ImageIcon load(Class anchor, String name, int kind) {
        String suffix = kind == 1002 ? "32" : kind == 1004 ? "" : "16";
        String[] extensions = { ".png", ".gif" };
        for (int i = 0; i < extensions.length && anchor != null && name != null; i++) {
            try {
                URL url = anchor.getResource(name + suffix + extensions[i]);
                if (url != null) {
                    ImageIcon icon = new ImageIcon(url);
                    if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
                        return icon;
                    }
                }
            }
            catch (RuntimeException e) {
            }
        }
        int size = suffix.length() > 0 ? Integer.parseInt(suffix) : sizeFromName(name);
        return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
    }

    // The digits that end the name ("error32" gives 32), or 16.
    private static int sizeFromName(String name) {
        int start = name == null ? 0 : name.length();
        while (start > 0 && Character.isDigit(name.charAt(start - 1))) {
            start--;
        }
        if (name == null || start == name.length() || name.length() - start > 3) {
            return 16;
        }
        int size = Integer.parseInt(name.substring(start));
        return size > 0 ? size : 16;
    }
}
