/*
 * Holds a quality constant of 100 that only code in this file can see.
 */
package renbevio.app.com.renbevio.main.utils.files

private const val QUALITY = 100
