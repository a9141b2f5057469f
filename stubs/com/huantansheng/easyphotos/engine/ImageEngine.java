package com.huantansheng.easyphotos.engine;

/**
 * Stand-in for EasyPhotos' ImageEngine, the image loader its album screen draws thumbnails with.
 * The stand-in picker shows the system picker, which loads its own thumbnails, so it calls no
 * member of the engine it is handed.
 */
public interface ImageEngine {
}
