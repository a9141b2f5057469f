/*
 * Supplies one shared ImageEngine instance, the same object on every call, for the album picker
 * settings.
 */
package com.zenlano.pictureshop.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to the album picker. The picker here is the system one, which loads
 * its own thumbnails, so the engine has nothing to load.
 */
public class PickerSettings {
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
    };

    public static ImageEngine defaults() {
        return IMAGE_ENGINE;
    }
}
