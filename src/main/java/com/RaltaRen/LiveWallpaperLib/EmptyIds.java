/*
 * Declares an empty final class with no fields or methods.
 */
package com.RaltaRen.LiveWallpaperLib;

public final class EmptyIds
{
}
