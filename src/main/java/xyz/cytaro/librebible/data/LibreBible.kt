/*
 * Book entity built entirely from constructor defaults, shared as one value.
 */
package xyz.cytaro.librebible.data

val defaultBookEntity = BookEntity()
