/*
 * Holds the number of verses in a chapter as one value.
 */
package xyz.cytaro.librebible.data

data class Chapter(val verses: Int)
