// Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (not served). Nothing is extracted without a renderer.
package com.google.android.exoplayer2.extractor;

/**
 * Makes no extractors; ExoPlayer's creates them per container format.
 */
public class DefaultExtractorsFactory {
}
